package unnamed;

import android.view.accessibility.AccessibilityManager;

/**
 * Keeps a state in step with whether accessibility is on: it follows each change the manager
 * reports.
 */
public final class AccessibilityListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final MutableValue state;

    public AccessibilityListener(AccessibilityManager manager, MutableValue state) {
        this.state = state;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        state.setValue(enabled);
    }
}
