/*
 * Lifecycle watcher whose five callbacks all default to doing nothing, so implementers override
 * only the ones they need.
 */
package unnamed;

public interface MeasureListener extends LifecycleWatcher {
    default void onStart(LifecycleHost owner) {
    }

    default void onStop(LifecycleHost owner) {
    }

    default void onResume(LifecycleHost owner) {
    }

    default void onPause(LifecycleHost owner) {
    }

    default void onDestroy(LifecycleHost owner) {
    }
}
