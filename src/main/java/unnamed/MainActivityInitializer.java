package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.Lazy;
import dagger.hilt.android.internal.Contexts;
import dagger.internal.DoubleCheck;

import android.app.Application;
import android.content.Context;

import com.amazon.audiohome.MainActivity;

/**
 * Injects the activity's dependencies from the application component the first time a context is
 * available to that activity.
 */
public final class MainActivityInitializer implements OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityInitializer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivity activity = this.activity;
        // The flag is set before any provider is resolved. A run that stops early, at the
        // componentLazy check or on a throwing provider, still leaves the activity marked, so
        // later calls do nothing.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ComponentProvider componentProvider = (ComponentProvider) activity.generatedComponent();
        AppComponentImpl component = ((ActivityComponentImpl) componentProvider).graph;
        AppModule applicationModule = component.contextModule;
        // The factory dependencies are resolved before the component check below.
        Application application = Contexts.getApplication(applicationModule.application);
        Lazy factoriesSecondArg = DoubleCheck.lazy(component.factoriesSecondArgProvider);
        Lazy nowPlayingRepo = DoubleCheck.lazy(component.nowPlayingRepoProvider);
        // Plain get() resolves the dependency now. The lazyOf wrappers resolve on first use.
        LazyHolder mediaSessions = (LazyHolder) component.mediaSessionsProvider.get();
        Lazy home = DoubleCheck.lazy(component.homeProvider);
        Lazy factoriesSixthArg = DoubleCheck.lazy(component.factoriesSixthArgProvider);
        Lazy factoriesSeventhArg = DoubleCheck.lazy(component.factoriesSeventhArgProvider);
        SurfaceController player = (SurfaceController) component.playerProvider.get();
        Lazy factoriesNinthArg = DoubleCheck.lazy(component.factoriesNinthArgProvider);
        Lazy avs = DoubleCheck.lazy(component.avsProvider);
        Lazy factoriesEleventhArg = DoubleCheck.lazy(component.factoriesEleventhArgProvider);
        Scope scope = (Scope) component.scopeProvider.get();
        Lazy factoriesThirteenthArg = DoubleCheck.lazy(component.factoriesThirteenthArgProvider);
        Lazy factoriesFourteenthArg = DoubleCheck.lazy(component.factoriesFourteenthArgProvider);
        Lazy factoriesFifteenthArg = DoubleCheck.lazy(component.factoriesFifteenthArgProvider);
        AppDependencies appCore = ModuleProvider.provideAppCore(Contexts.getApplication(applicationModule.application));
        Lazy mapAuth = DoubleCheck.lazy(component.mapAuthProvider);
        LazyServiceHolder browseRender = (LazyServiceHolder) component.browseRenderProvider.get();
        Lazy factoriesNineteenthArg = DoubleCheck.lazy(component.factoriesNineteenthArgProvider);
        // A non-null componentLazy value leaves every activity field unassigned, including
        // factories.
        if (component.componentLazy.get() != null) {
            Assert.fail();
            return;
        }
        activity.factories = new Factories(application,
                factoriesSecondArg,
                nowPlayingRepo,
                mediaSessions,
                home,
                factoriesSixthArg,
                factoriesSeventhArg,
                player,
                factoriesNinthArg,
                avs,
                factoriesEleventhArg,
                scope,
                factoriesThirteenthArg,
                factoriesFourteenthArg,
                factoriesFifteenthArg,
                appCore,
                mapAuth,
                browseRender,
                factoriesNineteenthArg);
        // Each field gets its own lazyOf wrapper or get() call, separate from the ones handed to
        // Factories above. Whether both end up with the same instance depends on the providers'
        // scoping.
        activity.nowPlayingRepo = DoubleCheck.lazy(component.nowPlayingRepoProvider);
        activity.mediaSessions = (LazyHolder) component.mediaSessionsProvider.get();
        activity.mapAuth = DoubleCheck.lazy(component.mapAuthProvider);
        activity.avs = DoubleCheck.lazy(component.avsProvider);
        activity.images = DoubleCheck.lazy(component.imagesProvider);
        activity.player = (SurfaceController) component.playerProvider.get();
        activity.searchRepo = DoubleCheck.lazy(component.searchRepoProvider);
        activity.home = DoubleCheck.lazy(component.homeProvider);
        activity.telemetry = (Telemetry) component.telemetryProvider.get();
        activity.browseRender = (LazyServiceHolder) component.browseRenderProvider.get();
        activity.restartCounter = (RestartCounter) component.restartCounterProvider.get();
        // Second provideAppCore call, made separately from the appCore passed to Factories.
        activity.corePanics = ModuleProvider.provideAppCore(Contexts.getApplication(applicationModule.application));
        activity.sessionTracker = (Holder) component.sessionTrackerProvider.get();
        activity.remoteInput = (RemoteInput) component.remoteInputProvider.get();
        activity.nowPlayingStore = DoubleCheck.lazy(component.nowPlayingStoreProvider);
        activity.storeRuntime = DoubleCheck.lazy(component.storeRuntimeProvider);
    }
}
