package unnamed;

import java.util.Date;

/** A configuration's content (its JSON text) and when it was fetched. */
public final class ConfigContent {
    public final Object data;
    public final Date fetchedAt;

    public ConfigContent(Object data, Date fetchedAt) {
        this.data = data;
        this.fetchedAt = fetchedAt;
    }

    /** The content's JSON text. */
    public final String getJson() {
        return (String) data;
    }
}
