/*
 * Composable body that draws Functions.TabCapsule with the two PixelRect values, content first and
 * state second; the constructor used fixes which branch invoke takes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int arity;
    public final PixelRect content;
    public final PixelRect state;

    public ComposeLambda(PixelRect composeFn, PixelRect composeFn2) {
        this.arity = 0;
        this.content = composeFn;
        this.state = composeFn2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.arity;
        Unit unit = Unit.INSTANCE;
        PixelRect composeFn = this.state;
        PixelRect composeFn2 = this.content;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (i) {
            case 0:
                int intValue = integer.intValue();
                // shouldExecute gets the low flag bit and whether the two low bits differ from 2;
                // when it returns false, the group is skipped rather than redrawn.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Functions.TabCapsule(composeFn2, composeFn, composer, 0);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            default:
                // Here the Integer is only null-checked; its value is ignored, and TabCapsule gets
                // UiUtils.spreadBits(1) instead.
                integer.getClass();
                Functions.TabCapsule(composeFn2, composeFn, composer, UiUtils.spreadBits(1));
                return unit;
        }
    }

    public ComposeLambda(PixelRect composeFn, PixelRect composeFn2, int i) {
        this.arity = 1;
        this.content = composeFn;
        this.state = composeFn2;
    }
}
