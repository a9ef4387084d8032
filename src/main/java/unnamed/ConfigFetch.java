package unnamed;

/**
 * One configuration fetch as the store keeps it: the payload, where it came from, the reply
 * status, its etag, and whether the server sent new content (false for a not-modified reply).
 */
public final class ConfigFetch {
    public final Object value;
    public final Object source;
    public final int status;
    public final Object etag;
    public final boolean modified;

    public ConfigFetch(Object value, Object source, int status, Object etag, boolean modified) {
        this.value = value;
        this.source = source;
        this.status = status;
        this.etag = etag;
        this.modified = modified;
    }
}
