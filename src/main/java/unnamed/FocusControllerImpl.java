package unnamed;

import java.lang.ref.WeakReference;

/**
 * A screen's focus control over its host view's focus tree: enabled while the screen may move
 * focus, the target it focused last (held weakly), restoring focus to a target (null: the first
 * target of the tree), and moving focus by direction (1 next ... 6 down).
 */
public final class FocusControllerImpl implements FocusController {
    public final ComposeHostBase host;
    public boolean enabled = true;
    public WeakReference<FocusTargetNode> focusTarget;

    public FocusControllerImpl(ComposeHostBase host) {
        this.host = host;
    }

    @Override
    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public WeakReference<?> getFocusTarget() {
        return focusTarget;
    }

    @Override
    public void restoreFocus(FocusTargetNode target) {
        if (target != null ? target.requestFocus() : host.canMoveFocus(1)) {
            focusTarget = new WeakReference<>(host.getFocusOwner().getFocusedTarget());
        }
    }

    /** Moves the focus in direction; with sound, a move plays the platform's navigation sound. */
    public final boolean moveFocus(int direction, boolean sound) {
        if (!enabled || !host.canMoveFocus(direction)) {
            return false;
        }
        focusTarget = new WeakReference<>(host.getFocusOwner().getFocusedTarget());
        if (sound) {
            host.playNavigationSound(new FocusDirection(direction), false);
        }
        return true;
    }
}
