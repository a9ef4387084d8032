package unnamed;

import android.app.Application;

import com.amazon.audiohome.MainActivity;

/**
 * Injects the activity's dependencies from the application component the first time initialize
 * runs for that activity.
 */
public final class MainActivityInitializer implements Initializer {
    public final MainActivity activity;

    public MainActivityInitializer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void initialize(InitializationScope initializationScope) {
        MainActivity activity = this.activity;
        // The flag is set before any provider is resolved. A run that stops early, at the
        // componentLazy check or on a throwing provider, still leaves the activity marked, so
        // later calls do nothing.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ComponentProvider componentProvider = (ComponentProvider) activity.component();
        ComponentGraph component = ((ComponentHolder) componentProvider).graph;
        ApplicationModule applicationModule = component.applicationModule;
        // The factory dependencies are resolved before the component check below.
        Application application = UiUtils.getApplication(applicationModule.application);
        PolicyProvider factoriesSecondArg = PolicyProvider.lazyOf(component.factoriesSecondArgProvider);
        PolicyProvider nowPlayingRepo = PolicyProvider.lazyOf(component.nowPlayingRepoProvider);
        // Plain get() resolves the dependency now. The lazyOf wrappers resolve on first use.
        MediaSessions mediaSessions = (MediaSessions) component.mediaSessionsProvider.get();
        PolicyProvider home = PolicyProvider.lazyOf(component.homeProvider);
        PolicyProvider factoriesSixthArg = PolicyProvider.lazyOf(component.factoriesSixthArgProvider);
        PolicyProvider factoriesSeventhArg = PolicyProvider.lazyOf(component.factoriesSeventhArgProvider);
        SurfaceController player = (SurfaceController) component.playerProvider.get();
        PolicyProvider factoriesNinthArg = PolicyProvider.lazyOf(component.factoriesNinthArgProvider);
        PolicyProvider avs = PolicyProvider.lazyOf(component.avsProvider);
        PolicyProvider factoriesEleventhArg = PolicyProvider.lazyOf(component.factoriesEleventhArgProvider);
        Scope scope = (Scope) component.scopeProvider.get();
        PolicyProvider factoriesThirteenthArg = PolicyProvider.lazyOf(component.factoriesThirteenthArgProvider);
        PolicyProvider factoriesFourteenthArg = PolicyProvider.lazyOf(component.factoriesFourteenthArgProvider);
        PolicyProvider factoriesFifteenthArg = PolicyProvider.lazyOf(component.factoriesFifteenthArgProvider);
        AppCore appCore = ModuleProvider.provideAppCore(UiUtils.getApplication(applicationModule.application));
        PolicyProvider mapAuth = PolicyProvider.lazyOf(component.mapAuthProvider);
        LazyServiceHolder browseRender = (LazyServiceHolder) component.browseRenderProvider.get();
        PolicyProvider factoriesNineteenthArg = PolicyProvider.lazyOf(component.factoriesNineteenthArgProvider);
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
        activity.nowPlayingRepo = PolicyProvider.lazyOf(component.nowPlayingRepoProvider);
        activity.mediaSessions = (MediaSessions) component.mediaSessionsProvider.get();
        activity.mapAuth = PolicyProvider.lazyOf(component.mapAuthProvider);
        activity.avs = PolicyProvider.lazyOf(component.avsProvider);
        activity.images = PolicyProvider.lazyOf(component.imagesProvider);
        activity.player = (SurfaceController) component.playerProvider.get();
        activity.searchRepo = PolicyProvider.lazyOf(component.searchRepoProvider);
        activity.home = PolicyProvider.lazyOf(component.homeProvider);
        activity.telemetry = (Telemetry) component.telemetryProvider.get();
        activity.browseRender = (LazyServiceHolder) component.browseRenderProvider.get();
        activity.restartCounter = (RestartCounter) component.restartCounterProvider.get();
        // Second provideAppCore call, made separately from the appCore passed to Factories.
        activity.corePanics = ModuleProvider.provideAppCore(UiUtils.getApplication(applicationModule.application));
        activity.sessionTracker = (Holder) component.sessionTrackerProvider.get();
        activity.remoteInput = (RemoteInput) component.remoteInputProvider.get();
        activity.nowPlayingStore = PolicyProvider.lazyOf(component.nowPlayingStoreProvider);
        activity.storeRuntime = PolicyProvider.lazyOf(component.storeRuntimeProvider);
    }
}
