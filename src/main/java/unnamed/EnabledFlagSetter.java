package unnamed;

/**
 * Sets the target's flag when not enabled and the provider reports true.
 */
public final class EnabledFlagSetter extends LambdaBase implements UnaryFunction
{
    public final boolean enabled;
    public final CoreLoadable enabledProvider;

    public EnabledFlagSetter(final boolean enabled, final CoreLoadable enabledProvider) {
        super(1);
        this.enabled = enabled;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public final Object invoke(final Object target) {
        ((FlagTarget)target).setFlag(
            !this.enabled && (Boolean)this.enabledProvider.load()
        );

        return UnitValue.INSTANCE;
    }
}
