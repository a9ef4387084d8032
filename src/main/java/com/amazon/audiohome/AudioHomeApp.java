/*
 * Sets up the application process by installing crash reporting, injecting dependencies from a
 * lazily built component, and starting a monitor on activity lifecycle. onCreate runs in a fixed
 * order: first the reporter task and the main-thread exception handler, then injectDependencies,
 * which also calls the platform onCreate. Only after that does the monitor that injection created
 * register its lifecycle callbacks and launch its coroutine. generatedComponent and injection
 * share one LazyValue, so both see the same component instance.
 */
package com.amazon.audiohome;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import unnamed.AhDeviceClass;
import unnamed.AppComponentImpl;
import unnamed.AppDependencies;
import unnamed.BackgroundExitCoroutine;
import unnamed.BackgroundExitMonitor;
import unnamed.CoroutineLauncher;
import unnamed.LazyValue;
import unnamed.ModuleProvider;
import unnamed.MultiTypeHolder;
import unnamed.StateHolder;
import unnamed.SurfaceController;
import unnamed.SwitchAdapter;
import unnamed.TaskRunnable3;
import unnamed.UncaughtHandler;

public final class AudioHomeApp extends Application implements GeneratedComponentManager {
    public BackgroundExitMonitor backgroundExit;
    /**
     * Set on the first injectDependencies call, so the component is read and the fields are
     * assigned only once.
     */
    public boolean injected;
    /** The device class UiUtils.getDeviceClass found last, for when the window size matches none. */
    public AhDeviceClass cachedDeviceClass;
    /**
     * Builds the component on its first get; nothing is built in the constructor.
     */
    public final LazyValue componentHolder;
    public final AppDependencies crashReporter;
    public static final int DEFAULT_FLAGS = 0;
    public StateHolder stateHolder;
    public volatile Lazy lazyInstance;

    @Override
    public final void onCreate() {
        AppDependencies reporter = this.crashReporter;
        // The flag stops the reporter task from being posted twice; postAtFrontOfQueue makes it
        // run before messages already queued on the main thread.
        if (!reporter.initialized) {
            reporter.initialized = true;
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new TaskRunnable3(6, reporter));
        }
        Thread mainThread = Looper.getMainLooper().getThread();
        Thread.UncaughtExceptionHandler existingHandler = mainThread.getUncaughtExceptionHandler();
        // Installed before injection, so an exception thrown while building dependencies on the
        // main thread reaches this handler; the previous handler is passed in with the reporter.
        mainThread.setUncaughtExceptionHandler(new UncaughtHandler(reporter, existingHandler));
        // The trace section marks injection time, and endSection in finally keeps the begin and
        // end calls balanced if injection throws.
        Trace.beginSection("AH.appInject");
        try {
            injectDependencies();
        } finally {
            Trace.endSection();
        }
        BackgroundExitMonitor monitor = this.backgroundExit;
        // backgroundExit is null only if injection did not assign it, and in that case this throws
        // UninitializedPropertyAccessException.
        if (monitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundExit");
            throw null;
        }
        monitor.application.registerActivityLifecycleCallbacks(monitor);
        CoroutineLauncher.launchCoroutine(monitor.scope, null, new BackgroundExitCoroutine(monitor, null, 3), 3);
    }

    // Injects the dependencies once, then runs the platform onCreate.
    public final void injectDependencies() {
        // The flag is set before the component is built, so a second call skips straight to
        // super.onCreate.
        if (!this.injected) {
            this.injected = true;
            // The first call to get may build the component, so it happens here rather
            // than in the constructor.
            AppComponentImpl impl = (AppComponentImpl) this.componentHolder.get();
            // DoubleCheck.lazy defers creating the policy source until first use and then caches
            // it.
            BackgroundExitMonitor newMonitor = new BackgroundExitMonitor(Contexts.getApplication(impl.contextModule.application), (SurfaceController) impl.surfaceControllerProvider.get(), DoubleCheck.lazy(impl.policyProviderSource), ModuleProvider.provideAppCore(Contexts.getApplication(impl.contextModule.application)));
            this.backgroundExit = newMonitor;
            StateHolder holder = (StateHolder) impl.stateHolderProvider.get();
            this.stateHolder = holder;
        }
        // Runs on every call, including calls where injection was already done.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.get();
    }

    public AudioHomeApp() {
        this.componentHolder = new LazyValue(new MultiTypeHolder(29, this));
        this.crashReporter = new AppDependencies(new SwitchAdapter(12, this), 5);
    }
}
