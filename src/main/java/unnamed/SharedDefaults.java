package unnamed;

public abstract class SharedDefaults {
    /**
     * Providers and readers must use this same instance as the key.
     */
    public static final ProvidableLocal DEFAULT_VALUE = new ProvidableLocal(1, new CompositionLocalDefault(22));
}
