/*
 * Two-argument callback taking a Composer and an Integer flag word, whose kind picks which wrapper
 * runs the stored content block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgFunction implements Function2 {
    public final int kind;
    public final ComposableBlock block;

    public ArgFunction(ComposableBlock block, int i, int kind) {
        this.kind = kind;
        this.block = block;
    }

    /**
     * Uses kind 3, which falls to the default branch that runs the block directly.
     */
    public ArgFunction(ComposableBlock block) {
        this.kind = 3;
        this.block = block;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        ComposableBlock content = block;
        switch (i) {
            case 0:
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // Kinds 0 to 2 ignore the incoming flags and pass the block to a provider with
                // spreadBits(7) as its flag value.
                LocalThemeHolder.ProvideConfiguration(content, composer, UiUtils.spreadBits(7));
                return unit;
            case 1:
                Composer composer2 = (Composer) object;
                ((Integer) object2).intValue();
                ContentWrapper.Wrap(content, composer2, UiUtils.spreadBits(7));
                return unit;
            case 2:
                Composer composer3 = (Composer) object;
                ((Integer) object2).intValue();
                ContentScopeProvider.Provide(content, composer3, UiUtils.spreadBits(7));
                return unit;
            default:
                Composer composer4 = (Composer) object;
                int i2 = ((Integer) object2).intValue();
                // Passes bit 0 and whether the low two bits differ from 2 to shouldExecute. For
                // example, flags 2 give (0, false), which can end in skipToGroupEnd, while flags 3
                // give (1, true).
                if (composer4.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                    content.call(composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
