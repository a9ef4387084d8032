package unnamed;

/** The payload cache SwitchRunnable writes to (second role of the name FileCache). */
public final class PayloadCache {
    public final Object store = new CacheStore();

    public static String keyFor(RequestDescriptor descriptor) {
        return descriptor.url;
    }
}
