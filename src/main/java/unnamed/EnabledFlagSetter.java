/*
 * Kotlin function object that, given a FlagTarget, sets its flag to true only when enabled is
 * false and the provider returns true, and to false otherwise. The && short-circuits, so the
 * provider is not invoked when enabled is true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the target's flag when not enabled and the provider reports true.
 */
public final class EnabledFlagSetter extends Lambda implements Function1
{
    public final boolean enabled;
    public final Function0 enabledProvider;

    public EnabledFlagSetter(final boolean enabled, final Function0 enabledProvider) {
        super(1);
        this.enabled = enabled;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public final Object invoke(final Object target) {
        ((FlagTarget)target).setFlag(
            !this.enabled && (Boolean)this.enabledProvider.invoke()
        );

        return Unit.INSTANCE;
    }
}
