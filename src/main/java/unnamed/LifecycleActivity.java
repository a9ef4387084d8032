/*
 * Activity base that acts as a LifecycleOwner through its own LifecycleRegistry and takes over key
 * handling. Every key and shortcut event first goes to KeyEventDispatcher.dispatchBeforeHierarchy;
 * on SDK 28 and above the platform handles the rest. Below SDK 28, dispatchKeyEvent repeats the
 * activity's own steps in order: the user-interaction callback, the action bar's menu key handler
 * found by reflection, the window's view hierarchy, an unhandled-key pass tracked by an
 * UnhandledKeyDispatcher stored as a tag on the decor view, and finally KeyEvent.dispatch.
 * onCreate injects the androidx ReportFragment, and onSaveInstanceState moves the registry to
 * CREATED.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import com.amazon.audiohome.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class LifecycleActivity extends Activity implements LifecycleOwner {
    /**
     * Lifecycle state for this owner, moved to CREATED in onSaveInstanceState.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** The action bar's menu key handler, looked up once by reflection (resolved: looked up). */
    public static Method menuKeyMethod;
    /**
     * Static, so it is shared by all instances. It is set once the lookup has run, even when
     * nothing was found, so a missing method is not searched for again and menuKeyMethod stays
     * null.
     */
    public static boolean menuKeyMethodResolved;

    public LifecycleActivity() {
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = this.getWindow().getDecorView();
        // When this pre-hierarchy pass consumes the event, dispatch ends before any view sees it.
        boolean dispatchedBefore = KeyEventDispatcher.dispatchBeforeHierarchy(decorView, keyEvent);
        boolean handled = true;
        if (dispatchedBefore) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return super.dispatchKeyEvent(keyEvent);
        }
        // Below SDK 28 the platform path is bypassed, so the user-interaction callback is made
        // here first, as the activity would make it.
        onUserInteraction();
        Window window = getWindow();
        if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
            ActionBar actionBar = getActionBar();
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                // The action bar's menu key handler is looked up once by reflection.
                if (!LifecycleActivity.menuKeyMethodResolved) {
                    try {
                        LifecycleActivity.menuKeyMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                    } catch (NoSuchMethodException e) {
                    }
                    LifecycleActivity.menuKeyMethodResolved = true;
                }
                Method menuKeyMethod = LifecycleActivity.menuKeyMethod;
                boolean menuHandled = false;
                if (menuKeyMethod != null) {
                    try {
                        Object result = menuKeyMethod.invoke(actionBar, keyEvent);
                        // A null result, or a reflection failure caught below, leaves the menu key
                        // unhandled so dispatch continues.
                        if (result != null) {
                            menuHandled = (Boolean) result;
                        }
                    } catch (IllegalAccessException | InvocationTargetException e) {
                    }
                }
                if (menuHandled) {
                    return handled;
                }
            }
        }
        // The unhandled-key pass runs only when no view in the window consumed the key.
        if (!window.superDispatchKeyEvent(keyEvent)) {
            View windowDecor = window.getDecorView();
            int sdkInt = Build.VERSION.SDK_INT;
            KeyEvent.DispatcherState dispatcherState = null;
            if (sdkInt < 28) {
                ArrayList registeredViews = UnhandledKeyDispatcher.pending;
                // Keeps one tracker per decor view in that view's tag, created with empty fields
                // on first use.
                UnhandledKeyDispatcher tracker = (UnhandledKeyDispatcher) windowDecor.getTag(R.id.tag_unhandled_key_event_manager);
                if (tracker == null) {
                    tracker = new UnhandledKeyDispatcher();
                    tracker.viewsTracked = null;
                    tracker.tagsByKey = null;
                    tracker.parentRef = null;
                    windowDecor.setTag(R.id.tag_unhandled_key_event_manager, tracker);
                }
                // On key down, the tracked set is rebuilt from the shared pending list. Each
                // registered view is marked, along with every ancestor that is a View.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    WeakHashMap listenerViews = tracker.viewsTracked;
                    if (listenerViews != null) {
                        listenerViews.clear();
                    }
                    ArrayList views = UnhandledKeyDispatcher.pending;
                    if (!views.isEmpty()) {
                        // The static pending list is read and pruned while holding its own lock.
                        synchronized (views) {
                            if (tracker.viewsTracked == null) {
                                tracker.viewsTracked = new WeakHashMap<>();
                            }
                            // Walking backwards lets entries whose views were collected be removed
                            // without shifting the entries still to visit.
                            for (int index = views.size() - 1; index >= 0; index--) {
                                ArrayList currentViews = UnhandledKeyDispatcher.pending;
                                View view = (View) ((WeakReference) currentViews.get(index)).get();
                                if (view == null) {
                                    currentViews.remove(index);
                                } else {
                                    tracker.viewsTracked.put(view, Boolean.TRUE);
                                    for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                                        tracker.viewsTracked.put((View) parent, Boolean.TRUE);
                                    }
                                }
                            }
                        }
                    }
                }
                View handlerView = tracker.dispatchUnhandledKey(windowDecor);
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    int keyCode = keyEvent.getKeyCode();
                    // For a handled non-modifier key down, the handling view is stored weakly in
                    // tagsByKey under its key code.
                    if (handlerView != null && !KeyEvent.isModifierKey(keyCode)) {
                        SparseArray capturedKeys = tracker.tagsByKey;
                        if (capturedKeys == null) {
                            capturedKeys = new SparseArray<>();
                            tracker.tagsByKey = capturedKeys;
                        }
                        capturedKeys.put(keyCode, new WeakReference<>(handlerView));
                    }
                }
                if (handlerView != null) {
                    return handled;
                }
            }
            // Last step: the activity handles the event itself, using the decor view's dispatcher
            // state, or null when there is no decor view.
            handled = keyEvent.dispatch(this, windowDecor != null ? windowDecor.getKeyDispatcherState() : dispatcherState, this);
        }
        return handled;
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        View decorView = this.getWindow().getDecorView();
        // Shortcut events get the same pre-hierarchy pass, and the platform handles the rest on
        // every SDK.
        if (KeyEventDispatcher.dispatchBeforeHierarchy(decorView, keyEvent)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ReportFragment.Companion marker = ReportFragment.Companion;
        // Injects the androidx ReportFragment, which reports this activity's lifecycle events.
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        LifecycleRegistry registry = this.lifecycleRegistry;
        // The lifecycle is marked CREATED before the superclass saves instance state.
        registry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(bundle);
    }
}
