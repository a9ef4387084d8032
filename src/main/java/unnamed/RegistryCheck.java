package unnamed;

import kotlin.jvm.functions.Function1;

/** Whether a value can be saved: the wrapped registry decides, and without one any value can. */
public final class RegistryCheck implements Function1 {
    public final int kind;
    public final Registry registry;

    public RegistryCheck(int kind, Registry registry) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public final Object invoke(Object value) {
        return this.registry == null || this.registry.contains(value);
    }
}
