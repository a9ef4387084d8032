/*
 * Runs one of four actions on a MainActivity, picked by the kind number given at construction, so
 * one Runnable class can be posted for several activity tasks. Kind 0 rebuilds the menu. Kind 1
 * resolves the lazily injected now-playing controller inside a trace section. Kind 2 paints the
 * window background with the theme's browse color. Any other kind launches a coroutine on the
 * activity's lifecycle scope. Kind 1 and the default kind read injected fields of the activity and
 * throw if those fields are still unset, so this runnable must run after injection.
 */
package unnamed;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;
import androidx.lifecycle.LifecycleOwnerKt;
import dagger.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import android.graphics.drawable.ColorDrawable;
import android.os.Trace;
import android.view.View;
import android.view.Window;

import com.amazon.audiohome.MainActivity;

import java.util.Set;

/**
 * Holds a kind selector and the target activity, both final; run() reads each of them once and
 * switches on kind.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ActivityRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                // ComponentActivity's menu host: a menu provider change asks for the menu anew.
                activity.invalidateMenu();
                return;
            case 1: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                // The finally block ends the section even when the uninitialized-property check
                // throws, so begin and end stay paired on this thread.
                Trace.beginSection("AH.coreLoad");
                try {
                    Lazy nowPlayingRepo = activity.nowPlayingRepo;
                    if (nowPlayingRepo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nowPlayingRepo");
                        // throw null stops control from going on if the throw helper returns.
                        throw null;
                    }
                    // get() on the dagger Lazy creates or fetches the controller, and getClass()
                    // only null-checks it, so the effect of this case is that the first resolution
                    // happens inside the traced section.
                    NowPlayingFeedController controller = (NowPlayingFeedController) nowPlayingRepo.get();
                    controller.getClass();
                } finally {
                    Trace.endSection();
                }
                return;
            }
            case 2: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Window window = activity.getWindow();
                window.getClass();
                // The theme is built for this activity, and its page browse background color int
                // becomes a solid ColorDrawable for the window.
                Theme theme = CarouselMath.createScope(activity).textMeasurer;
                Set set = ThemeKeys.keys;
                int backgroundColor = theme.page.browseBg;
                ColorDrawable colorDrawable = new ColorDrawable(backgroundColor);
                window.setBackgroundDrawable(colorDrawable);
                return;
            }
            default: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                decorView.getClass();
                CompositionContext context = WindowRecomposer_androidKt.findViewTreeCompositionContext(decorView);
                // Any other CompositionContext, or no context at all, gives null here.
                Recomposer holderSource = context instanceof Recomposer ? (Recomposer) context : null;
                // The launch happens only when the decor view's context is a Recomposer.
                // Otherwise this step does nothing.
                if (holderSource != null) {
                    CoroutineScope session = LifecycleOwnerKt.getLifecycleScope(activity);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    HandlerContext mainDispatcher = MainDispatcherLoader.mainDispatcher;
                    AppDependencies corePanics = activity.corePanics;
                    if (corePanics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("corePanics");
                        throw null;
                    }
                    // The launch context joins the main dispatcher with the activity's exception
                    // handler, so failures inside the launched action reach that handler.
                    CoroutineExceptionHandler handler = corePanics.exceptionHandler;
                    mainDispatcher.getClass();
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                    // when that lifecycle is destroyed.
                    CoroutineLauncher.launchCoroutine(session, mainDispatcher.plus(handler),
                            new SuspendAction(holderSource, activity, null, 24), 2);
                }
                return;
            }
        }
    }
}
