/*
 * One-argument callback whose mode picks one of three actions on a shared FocusNavigator. Any mode
 * other than 0 or 1 registers a new mode-0 handler on a Registrar, so one handler installs the
 * next.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackEventHandler implements Function1 {
    public final FocusNavigator owner;
    public final int mode;

    public PlaybackEventHandler(FocusNavigator focusNavigator, int mode) {
        this.mode = mode;
        this.owner = focusNavigator;
    }

    @Override
    public Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        FocusNavigator focusNavigator = this.owner;
        switch (mode) {
            case 0:
                FocusEvent focusEvent = (FocusEvent) obj;
                // Only events of kind 3 retry focus on the navigator's current item; other kinds
                // are ignored.
                if (focusEvent.kind == 3) {
                    focusNavigator.tryFocus(focusNavigator.currentItem);
                    break;
                }
                break;
            case 1:
                if (((FocusState) obj).hasFocus()) {
                    // Flags the navigator for refresh while focus is held; losing focus leaves the
                    // flag as it was.
                    focusNavigator.needsRefresh = true;
                    break;
                }
                break;
            // Any mode besides 0 and 1 treats the argument as a Registrar.
            default:
                ((Registrar) obj).addListener(new PlaybackEventHandler(focusNavigator, 0));
                break;
        }
        return unit;
    }
}
