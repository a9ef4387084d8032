/*
 * Adapts an action to a call that takes a Composer and an int of change flags, and always returns
 * Unit. In every mode the action runs with the composer and 0 when composer.shouldExecute allows
 * it; otherwise the composer skips to the end of the current group. The three mode branches are
 * identical.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeConsumer implements Function2 {
    public final int mode;
    public final Function2 action;

    public ModeConsumer(Function2 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Function2 action = this.action;
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        switch (mode) {
            case 0:
                // The second argument is true unless the low two bits equal 2. For example,
                // changed = 2 gives shouldExecute(0, false), and changed = 3 gives
                // shouldExecute(1, true).
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    action.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    action.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    action.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
