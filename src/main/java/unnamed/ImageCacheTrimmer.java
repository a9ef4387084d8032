package unnamed;

import android.content.ComponentCallbacks2;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Keeps the main screen's image memory to what it shows: the images load while the screen is
 * started, their decoded bitmaps are dropped on the frame after it stops (unless it is finishing)
 * and when the system asks to trim memory once the UI is hidden, and a finishing screen stops the
 * cache for good. It hears both the lifecycle (PendingStateBinding) and the trim-memory callbacks
 * (LifecycleCallback); nothing runs once the screen's scope is cancelled.
 */
public final class ImageCacheTrimmer {
    public final Function0 onStart;
    public final Function0 onRelease;
    public final Function0 onFinish;
    public final CoroutineScope scope;
    public final Function1 postFrame;
    public final Function0 isFinishing;

    public ImageCacheTrimmer(Function0 onStart, Function0 onRelease, Function0 onFinish, CoroutineScope scope, Function1 postFrame, Function0 isFinishing) {
        this.onStart = onStart;
        this.onRelease = onRelease;
        this.onFinish = onFinish;
        this.scope = scope;
        this.postFrame = postFrame;
        this.isFinishing = isFinishing;
    }

    public final void onLifecycleEvent(Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            onStart.invoke();
        } else if (event == Lifecycle.Event.ON_STOP) {
            if ((Boolean) isFinishing.invoke()) {
                onFinish.invoke();
            } else if (CoroutineScopeKt.isActive(scope)) {
                postFrame.invoke(onRelease);
            }
        }
    }

    public final void onTrimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && CoroutineScopeKt.isActive(scope)) {
            onRelease.invoke();
        }
    }
}
