/*
 * Fills a MainActivity's dependency fields from its generated application component when the
 * activity first gets a context. It builds a Factories object from providers, some resolved now
 * and some wrapped in memoizing lazies, then assigns the activity's own fields from the same
 * component. The injected flag on the activity makes this work run at most once.
 */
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
        if (activity.injected) {
            return;
        }
        // The flag is set before any lookup, so if a later step fails or bails out, the callback
        // will not retry on a later context.
        activity.injected = true;
        // Assumes the component is an ActivityComponentImpl; its graph field gives the
        // application-level component that holds every provider used below.
        ComponentProvider componentProvider = (ComponentProvider) activity.generatedComponent();
        AppComponentImpl component = ((ActivityComponentImpl) componentProvider).graph;
        AppModule applicationModule = component.contextModule;
        // The factory dependencies are resolved before the component check below.
        Application application = Contexts.getApplication(applicationModule.application);
        // mediaSessions, player, scope and browseRender are fetched eagerly with get(). Every
        // other dependency is wrapped in DoubleCheck.lazy and resolved on first use.
        Lazy searchClient = DoubleCheck.lazy(component.searchClientProvider);
        Lazy nowPlayingRepo = DoubleCheck.lazy(component.nowPlayingRepoProvider);
        LazyHolder mediaSessions = (LazyHolder) component.mediaSessionsProvider.get();
        Lazy home = DoubleCheck.lazy(component.homeProvider);
        Lazy tileLaunchController = DoubleCheck.lazy(component.tileLaunchControllerProvider);
        Lazy httpClient = DoubleCheck.lazy(component.httpClientProvider);
        SurfaceController player = (SurfaceController) component.playerProvider.get();
        Lazy callSource = DoubleCheck.lazy(component.callSourceProvider);
        Lazy avs = DoubleCheck.lazy(component.avsProvider);
        Lazy providerLogos = DoubleCheck.lazy(component.providerLogosProvider);
        Scope scope = (Scope) component.scopeProvider.get();
        Lazy browseBlockChecker = DoubleCheck.lazy(component.browseBlockCheckerProvider);
        Lazy rowTracker = DoubleCheck.lazy(component.rowTrackerProvider);
        Lazy purposeRegistry = DoubleCheck.lazy(component.purposeRegistryProvider);
        // provideAppCore is called here and again later for corePanics, each time with the
        // application taken from the context module.
        AppDependencies appCore = ModuleProvider.provideAppCore(Contexts.getApplication(applicationModule.application));
        Lazy mapAuth = DoubleCheck.lazy(component.mapAuthProvider);
        LazyServiceHolder browseRender = (LazyServiceHolder) component.browseRenderProvider.get();
        Lazy networkState = DoubleCheck.lazy(component.networkStateProvider);
        // If componentLazy already holds a value, the assertion fires and nothing is assigned to
        // the activity.
        if (component.componentLazy.get() != null) {
            Assert.fail();
            return;
        }
        activity.factories = new Factories(application,
                searchClient,
                nowPlayingRepo,
                mediaSessions,
                home,
                tileLaunchController,
                httpClient,
                player,
                callSource,
                avs,
                providerLogos,
                scope,
                browseBlockChecker,
                rowTracker,
                purposeRegistry,
                appCore,
                mapAuth,
                browseRender,
                networkState);
        // The activity's fields get new DoubleCheck wrappers around the same providers, separate
        // from those handed to Factories, so each wrapper memoizes its own first result.
        activity.nowPlayingRepo = DoubleCheck.lazy(component.nowPlayingRepoProvider);
        activity.mediaSessions = (LazyHolder) component.mediaSessionsProvider.get();
        activity.mapAuth = DoubleCheck.lazy(component.mapAuthProvider);
        activity.avs = DoubleCheck.lazy(component.avsProvider);
        activity.images = DoubleCheck.lazy(component.imagesProvider);
        // Direct fields such as player, telemetry, restartCounter and remoteInput are resolved now
        // through get().
        activity.player = (SurfaceController) component.playerProvider.get();
        activity.searchRepo = DoubleCheck.lazy(component.searchRepoProvider);
        activity.home = DoubleCheck.lazy(component.homeProvider);
        activity.telemetry = (Telemetry) component.telemetryProvider.get();
        activity.browseRender = (LazyServiceHolder) component.browseRenderProvider.get();
        activity.restartCounter = (RestartCounter) component.restartCounterProvider.get();
        activity.corePanics = ModuleProvider.provideAppCore(Contexts.getApplication(applicationModule.application));
        activity.sessionTracker = (Holder) component.sessionTrackerProvider.get();
        activity.remoteInput = (RemoteInput) component.remoteInputProvider.get();
        activity.nowPlayingStore = DoubleCheck.lazy(component.nowPlayingStoreProvider);
        activity.storeRuntime = DoubleCheck.lazy(component.storeRuntimeProvider);
        // The background video's controller, made on first use; its chrome ticks on elapsed realtime.
        activity.bgVideoCache = DoubleCheck.lazy((javax.inject.Provider<BackgroundVideoController>) () -> new BackgroundVideoController((kotlin.jvm.functions.Function0) Clocks.elapsedRealtime::now));
    }
}
