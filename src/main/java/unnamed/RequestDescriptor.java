package unnamed;

/** The request a cached payload answers; its url is the cache key. */
public final class RequestDescriptor {
    public final String url;

    public RequestDescriptor(String url) {
        this.url = url;
    }
}
