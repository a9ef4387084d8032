package unnamed;

/** A payload kept in the payload cache. */
public final class CachedPayload {
    public final byte[] content;

    public CachedPayload(byte[] content) {
        this.content = content;
    }
}
