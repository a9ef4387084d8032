package unnamed;

/** The saveable-state registry a composition provides to what it composes; none by default. */
public abstract class RegistryLocals {
    public static final CompositionLocal LOCAL = new CompositionLocal(1, () -> null);
}
