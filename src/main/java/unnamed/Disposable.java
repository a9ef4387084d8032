package unnamed;

import android.view.accessibility.AccessibilityManager;

/**
 * Undoes what one of BridgeFunction's disposable effects set up, chosen by kind: 0 removes the
 * accessibility listener (the manager may be null), 1 drops the key from the state's map, 2 removes
 * the animated state from the holder's targets, 3 drops the key from the map's keys, 4 (from
 * ActionDispatcher) takes the back callback off its dispatcher and unlinks its navigation state, 5
 * (from MultiStepAction) ends the holder's binding.
 */
public final class Disposable extends DisposeHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public Disposable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onDispose() {
        switch (kind) {
            case 0: {
                AccessibilityManager manager = (AccessibilityManager) first;
                if (manager != null) {
                    manager.removeAccessibilityStateChangeListener((AccessibilityListener) second);
                }
                return;
            }
            case 1:
                ((StateHolder) first).state.remove(second);
                return;
            case 2:
                ((HolderCb) first).target.remove(second);
                return;
            case 3:
                ((DelegatingCompositeMap) first).keys.remove(second);
                return;
            case 4:
                ((BackCallback) first).removeFromDispatcher();
                ((NavigationStateEntry) second).handler = null;
                return;
            default:
                ((BindingHolder) first).binding = null;
                return;
        }
    }
}
