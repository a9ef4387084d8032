package unnamed;

/** A bar showing images (DispatchRunnable 9): its cache maps each image uri to the UriLoader loading it. */
public final class Bar {
    public final MapHolder cache;

    public Bar(MapHolder cache) {
        this.cache = cache;
    }
}
