/*
 * Named playlist with a start time in milliseconds; entries and tags are unmodifiable views, so
 * later changes to the passed lists still show through them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Playlist {
    public final long startMs;
    public final List entries;
    public final String name;
    public final List tags;

    public Playlist(String name, long startMs, ArrayList entries, List tags) {
        this.name = name;
        this.startMs = startMs;
        this.entries = Collections.unmodifiableList(entries);
        this.tags = Collections.unmodifiableList(tags);
    }
}
