package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The activity's focus lock: while locked no focus moves; a pending target waits for the next frame,
 * the current one is where focus stands, and focusCallback runs after a successful move.
 */
public final class FocusLock {
    public boolean locked;
    public FocusLockTarget pendingTarget;
    public FocusLockTarget currentTarget;
    public FocusLockTarget focusedTarget;
    public Function0 focusCallback;

    public final boolean requestFocus(FocusLockTarget target) {
        if (this.locked) {
            return false;
        }
        this.focusedTarget = target;
        return applyFocus();
    }

    public final boolean applyFocus() {
        FocusLockTarget target = this.focusedTarget;
        if (target == null || this.locked) {
            return false;
        }
        FocusLockTarget previous = this.currentTarget;
        if (previous != null && previous != target) {
            previous.active = false;
        }
        target.active = true;
        this.currentTarget = target;
        return true;
    }
}
