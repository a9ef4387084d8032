package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The side effect of ComposeUtils2.rememberSaveableValue: after the composition it hands the
 * latest factory, registry, key, value and inputs to the remembered CachedValue.
 */
public final class CacheUpdater implements Function0 {
    public final CachedValue holder;
    public final CacheFactory cacheFactory;
    public final Registry registry;
    public final String key;
    public final Object value;
    public final Object[] inputs;
    public final int kind;

    public CacheUpdater(CachedValue holder, CacheFactory cacheFactory, Registry registry, String key, Object value, Object[] inputs, int kind) {
        this.holder = holder;
        this.cacheFactory = cacheFactory;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        holder.update(cacheFactory, registry, key, value, inputs);
        return Unit.INSTANCE;
    }
}
