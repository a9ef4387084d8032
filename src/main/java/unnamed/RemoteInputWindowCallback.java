/*
 * Window.Callback wrapper that passes every window callback through to the wrapped callback
 * unchanged, except key dispatch. dispatchKeyEvent first notifies the activity's screen
 * coordinator and library of user activity. Then, for key-down events whose code is in
 * RemoteInputKeys.CODES, it marks remote input active and may move focus to the Compose host view.
 * A key-down handled that way is consumed and never reaches the wrapped callback; every other key
 * event is forwarded. The activity's screens must be initialized before any key arrives, and
 * remoteInput before any listed key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.amazon.audiohome.MainActivity;

public final class RemoteInputWindowCallback implements Window.Callback {
    
    public final Window.Callback callback;
    public final MainActivity activity;
    
    /**
     * callback and delegate are the same wrapped object, both set from the constructor argument.
     * Key events reach it through delegate, everything else through callback.
     */
    public final Window.Callback delegate;
    
    public RemoteInputWindowCallback(Window.Callback callback, MainActivity mainActivity) {
        this.delegate = callback;
        this.activity = mainActivity;
        this.callback = callback;
    }
    
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return this.callback.dispatchGenericMotionEvent(motionEvent);
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Every key event, up or down, first starts pending screens, restarts the screen timeout and
        // records user activity.
        // Uninitialized screens throw.
        keyEvent.getClass();
        ServiceHost mainScreenCoordinator = this.activity.screens;
        // This is a Kotlin lateinit check: a null screens throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (mainScreenCoordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screens");
            throw null;
        }
        mainScreenCoordinator.startPendingScreens();
        mainScreenCoordinator.onUserInteraction();
        // screens is read again rather than reused, so getLibrary is asked of whatever value the
        // field holds after startPendingScreens and onUserInteraction.
        ServiceHost mainScreenCoordinator2 = this.activity.screens;
        if (mainScreenCoordinator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screens");
            throw null;
        }
        mainScreenCoordinator2.getLibrary().onUserActivity();
        // Only ACTION_DOWN (0) can be consumed here; key-up and other actions always go to
        // delegate.
        if (keyEvent.getAction() == 0) {
            int keyCode = keyEvent.getKeyCode();
            boolean contains = RemoteInputKeys.CODES.contains(keyCode);
            boolean handled = false;
            if (contains) {
                RemoteInput remoteInputState = this.activity.remoteInput;
                if (remoteInputState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteInput");
                    throw null;
                }
                // Remote input is marked active for any listed key, even when the focus handling
                // below is skipped.
                remoteInputState.active.setValue(Boolean.TRUE);
                BridgeSource focusBridge = this.activity.focusBridge;
                // With no focusBridge, or when read() returns 2, handled stays false and the key
                // is forwarded. focusBridge must be a DefaultFocusBridge and host.view a
                // ComposeHostBase, or the casts throw ClassCastException.
                if (focusBridge != null) {
                    DefaultFocusBridge defaultFocusBridge = (DefaultFocusBridge) focusBridge;
                    if (defaultFocusBridge.read() != 2) {
                        View hostView = (ComposeHostBase) defaultFocusBridge.host.view;
                        // In touch mode, the result of requestFocusFromTouch decides whether the
                        // key is consumed. Outside touch mode, the key is consumed without any
                        // focus request.
                        handled = hostView.isInTouchMode() ? hostView.requestFocusFromTouch() : true;
                    }
                }
            }
            if (handled) {
                return true;
            }
        }
        return this.delegate.dispatchKeyEvent(keyEvent);
    }
    
    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.callback.dispatchKeyShortcutEvent(keyEvent);
    }
    
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.callback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return this.callback.dispatchTouchEvent(motionEvent);
    }
    
    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.callback.dispatchTrackballEvent(motionEvent);
    }
    
    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        this.callback.onActionModeFinished(actionMode);
    }
    
    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        this.callback.onActionModeStarted(actionMode);
    }
    
    @Override
    public void onAttachedToWindow() {
        this.callback.onAttachedToWindow();
    }
    
    @Override
    public void onContentChanged() {
        this.callback.onContentChanged();
    }
    
    @Override
    public boolean onCreatePanelMenu(int i, Menu menu) {
        // menu.getClass() throws NullPointerException on a null menu before anything is forwarded;
        // the other menu methods below do the same.
        menu.getClass();
        return this.callback.onCreatePanelMenu(i, menu);
    }
    
    @Override
    public View onCreatePanelView(int i) {
        return this.callback.onCreatePanelView(i);
    }
    
    @Override
    public void onDetachedFromWindow() {
        this.callback.onDetachedFromWindow();
    }
    
    @Override
    public boolean onMenuItemSelected(int i, MenuItem menuItem) {
        // A null menuItem throws NullPointerException here instead of being forwarded.
        menuItem.getClass();
        return this.callback.onMenuItemSelected(i, menuItem);
    }
    
    @Override
    public boolean onMenuOpened(int i, Menu menu) {
        menu.getClass();
        return this.callback.onMenuOpened(i, menu);
    }
    
    @Override
    public void onPanelClosed(int i, Menu menu) {
        menu.getClass();
        this.callback.onPanelClosed(i, menu);
    }
    
    @Override
    public boolean onPreparePanel(int i, View view, Menu menu) {
        menu.getClass();
        return this.callback.onPreparePanel(i, view, menu);
    }
    
    @Override
    public boolean onSearchRequested() {
        return this.callback.onSearchRequested();
    }
    
    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.callback.onWindowAttributesChanged(layoutParams);
    }
    
    @Override
    public void onWindowFocusChanged(boolean z) {
        this.callback.onWindowFocusChanged(z);
    }
    
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.callback.onWindowStartingActionMode(callback);
    }
    
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return this.callback.onSearchRequested(searchEvent);
    }
    
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        return this.callback.onWindowStartingActionMode(callback, i);
    }
    
}
