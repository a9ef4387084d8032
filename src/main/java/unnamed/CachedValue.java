package unnamed;

/**
 * The slot ComposeUtils2.rememberSaveableValue remembers: the value, the inputs it was made from,
 * and its entry in the registry, which saves the current value under the key.
 */
public final class CachedValue {
    public CacheFactory cacheFactory;
    public Registry registry;
    public String key;
    public Object value;
    public Object[] inputs;
    public Registration entry;

    public CachedValue(CacheFactory cacheFactory, Registry registry, String key, Object value, Object[] inputs) {
        this.cacheFactory = cacheFactory;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
    }

    /** Takes the latest values; the registry entry is made again when the registry or key changed. */
    public final void update(CacheFactory cacheFactory, Registry registry, String key, Object value, Object[] inputs) {
        boolean moved = this.registry != registry || !this.key.equals(key);
        this.cacheFactory = cacheFactory;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
        if (entry != null && !moved) {
            return;
        }
        if (entry != null) {
            entry.remove();
            entry = null;
        }
        if (registry != null) {
            entry = registry.register(key, () -> this.cacheFactory.save(this.value));
        }
    }
}
