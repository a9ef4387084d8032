package unnamed;

import androidx.media3.datasource.cache.DefaultContentMetadata;

/**
 * One entry of a cache's content index: its id, its key and the metadata stored with it.
 */
public final class SpanTracker {
    public final int id;
    public final String key;
    public DefaultContentMetadata constraints;

    public SpanTracker(int id, String key, DefaultContentMetadata constraints) {
        this.id = id;
        this.key = key;
        this.constraints = constraints;
    }
}
