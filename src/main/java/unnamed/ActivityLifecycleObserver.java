/*
 * Reacts to lifecycle events of a MainActivity, with kind choosing the behavior. Kind 0 acts only
 * on ON_STOP and cancels pending input events on the window's decor view. Every other kind acts
 * only on ON_DESTROY: it clears the player's listener, clears the view model store unless the
 * activity is changing configuration, and detaches the draw callback from its host's decor view.
 * All other events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amazon.audiohome.MainActivity;


public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final MainActivity activity;
    /**
     * 0 selects the stop handler; any other value selects the destroy handler.
     */
    public final int kind;

    public ActivityLifecycleObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null instead of creating the decor view, so a stop
                        // that comes before any view exists does nothing.
                        View peekDecorView = window.peekDecorView();
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents();
                        }
                    }
                    break;
                }
                break;
            default:
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.player.listener = null;
                    // Across a configuration change the view models are kept. Otherwise the store
                    // clears each view model and then empties itself.
                    if (!activity.isChangingConfigurations()) {
                        activity.getViewModelStore().clear();
                    }
                    DecorDrawCallback decorDrawCallback = activity.drawCallback;
                    Activity host = decorDrawCallback.host;
                    // The callback is removed both as a posted Runnable and as an OnDrawListener,
                    // so it stays attached to neither. It uses its own host's window, not the
                    // activity read above.
                    host.getWindow().getDecorView().removeCallbacks(decorDrawCallback);
                    host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(decorDrawCallback);
                    break;
                }
                break;
        }
    }
}
