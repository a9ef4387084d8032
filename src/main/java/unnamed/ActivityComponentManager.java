/*
 * Builds the activity's dependency component on first request and caches it for every later call.
 * generatedComponent uses double-checked locking on lock, so concurrent callers share one
 * instance. createComponent takes the singleton and retained parts from the value held by
 * savedStateHolder. Building succeeds only when the activity's Application implements
 * GeneratedComponentManager; otherwise it throws IllegalStateException.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

import com.amazon.audiohome.MainActivity;

public final class ActivityComponentManager implements GeneratedComponentManager {
    /**
     * Volatile so that a component written inside the lock is seen by threads reading it on the
     * unlocked fast path.
     */
    public volatile ActivityComponentImpl component;
    public final MainActivity activity;
    public final ActivityViewModelLazy savedStateHolder;
    public final Object lock = new Object();
    public Application.ActivityLifecycleCallbacks componentCallbacks;
    /**
     * The retained entry's creation-extras holder, set by MainActivity.injectDependencies and
     * cleared by releaseViewModelOwner when the activity is destroyed.
     */
    public ExtrasHolder extrasHolder;

    public ActivityComponentManager(MainActivity mainActivity) {
        this.activity = mainActivity;
        this.savedStateHolder = new ActivityViewModelLazy(mainActivity);
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                // Checked again under the lock because another thread may have built the component
                // while this one waited.
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    public final ActivityComponentImpl createComponent() {
        String detail;
        Activity activity = this.activity;
        // The Application must implement GeneratedComponentManager; otherwise no component is built and
        // creation fails with a message.
        if (activity.getApplication() instanceof GeneratedComponentManager) {
            // The lazy value must be a RetainedComponentImpl; any other type makes this cast throw
            // ClassCastException.
            RetainedComponentImpl retained = (RetainedComponentImpl) this.savedStateHolder.getValue();
            return new ActivityComponentImpl(retained.singletonComponent, retained.retainedComponent);
        }
        // A plain Application class gets a manifest hint in the message; any subclass is named
        // after "Found: " instead.
        if (Application.class.equals(activity.getApplication().getClass())) {
            detail = "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?";
        } else {
            detail = "Found: " + activity.getApplication().getClass();
        }
        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. ".concat(detail));
    }
}
