package unnamed;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlowKt;

import amazon.speech.simclient.metrics.upl.client.NonAlexaUplMetricsRecorder;
import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;
import amazon.speech.simclient.metrics.upl.client.UplTimePoint;
import android.app.Application;
import android.util.Log;

import kotlin.LazyKt;
import kotlin.Unit;

import com.amazon.audiohome.core.LyricsViewedTracker;
import com.amazon.audiohome.core.TelemetryVisualUpload;

/**
 * The application graph: one provider per binding that the start, the activities and the service
 * read, built through the module's switching providers (ModuleProvider, ProviderFactory kinds). A
 * binding whose class the app does not hold yet is a ModuleProvider delegate left unset, whose
 * get() fails with IllegalStateException.
 */
public final class AppComponentImpl implements GeneratedComponent, HeadlessComponent,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    public final AppModule contextModule;
    public final Provider applicationProvider;
    /** Always yields null: the optional binding MainActivityInitializer and the feed factory check. */
    public final Provider componentLazy = () -> null;
    public final Provider appCoreProvider;
    public final Provider appScopeProvider;
    public final Provider avsProvider;
    public final Provider networkStateProvider;
    public final Provider httpCacheProvider;
    public final Provider providerLogosProvider;
    public final Provider appInitializerProvider;
    public final Provider surfaceControllerProvider;
    public final Provider playerProvider;
    public final Provider stateHolderProvider;
    public final Provider trackerHolderProvider;
    public final Provider mediaSessionsProvider;
    /** The telemetry recorder (a Scope). */
    public final Provider telemetryExecutorProvider = DoubleCheck.provider(() -> Executors.newSingleThreadExecutor());
    public final Provider telemetryIdsProvider;
    public final Provider scopeProvider;
    public final Provider feedInputProvider = new ModuleProvider();
    /** The now-playing feed (BackgroundExitMonitor's policy and the activity's now-playing repository). */
    public final Provider policyProviderSource;
    public final Provider nowPlayingRepoProvider;
    /** The sign-in manager and its token source depend on each other: the source is a delegate set last. */
    public final ModuleProvider tokenSourceProvider = new ModuleProvider();
    public final Provider mapAuthProvider;
    public final Provider dcpConfigProvider = new ModuleProvider(ConfigSource::new, 7);
    public final Provider httpClientProvider;
    public final Provider tokenPolicyProvider = new ModuleProvider();
    public final Provider browseRenderProvider;
    /** The home rows' cache (HomeCache), kept under the app's cache folder for the signed-in account. */
    public final Provider homeProvider;
    /** The provider logos' image cache (LogoImageCache), decoding with alpha. */
    public final Provider imagesProvider;
    /** The search screen's repository: the search client. */
    public final Provider searchRepoProvider;
    /** The activity's telemetry hub (Telemetry): the playback tracker, the launch reporter, the instance ids, the recorder. */
    public final Provider telemetryProvider;
    /**
     * The visual UPL sink: its worker and the core's TelemetryVisualUpload, made on first use. An
     * upload the player starts (a Play's first item, TrackPlaybackCoordinator) is an interaction of
     * the app with the device's UPL service, begun when it starts; Now Playing's drawing of the item
     * (the render callback, with the time it was drawn) records its visual latency.
     */
    public final Provider callbackSinkProvider;
    /** Outlives the activity, so the UI restarts it counts survive recreate(). */
    public final Provider restartCounterProvider = DoubleCheck.provider(RestartCounter::new);
    public final Provider sessionTrackerProvider = DoubleCheck.provider(Holder::new);
    public final Provider remoteInputProvider = DoubleCheck.provider(RemoteInput::new);
    public final Provider nowPlayingStoreProvider = new ModuleProvider();
    public final Provider storeRuntimeProvider = new ModuleProvider();
    public final Provider searchClientProvider;
    /** Launches the home tiles: the now-playing feed, the media sessions and their tracker, the player surface, in the app scope. */
    public final Provider tileLaunchControllerProvider;
    /** The voice event sender the now-playing screen's timed calls go through (the AVS one). */
    public final Provider callSourceProvider;
    public final Provider browseBlockCheckerProvider;
    public final Provider rowTrackerProvider = DoubleCheck.provider(RowTracker::new);
    public final Provider purposeRegistryProvider;

    public AppComponentImpl(AppModule contextModule) {
        this.contextModule = contextModule;
        Application application = contextModule.application;
        this.callbackSinkProvider = DoubleCheck.provider(() -> new CallbackSink(Executors.newSingleThreadExecutor(),
                LazyKt.lazy(TelemetryVisualUpload::new), key -> {
                    NonAlexaUplMetricsRecorder recorder = NonAlexaUplMetricsRecorder.createRecorder(key, application.getPackageName(), application);
                    recorder.recordInteractionStart("Play");
                    return drawnAt -> {
                        recorder.recordUserPerceivedLatency(UplMetricsRecorder.UplType.Visual, UplTimePoint.withUnixTimeMS((Long) drawnAt));
                        return Unit.INSTANCE;
                    };
                }, error -> {
                    Log.w("Telemetry", "render callback failed", (Throwable) error);
                    return Unit.INSTANCE;
                }));
        this.applicationProvider = InstanceFactory.create(application);
        this.appCoreProvider = new ModuleProvider(this.applicationProvider, 4);
        this.appScopeProvider = DoubleCheck.provider(new ModuleProvider(this.appCoreProvider, 0));
        this.avsProvider = DoubleCheck.provider(new ModuleProvider(this.applicationProvider, 1));
        this.callSourceProvider = this.avsProvider;
        this.networkStateProvider = DoubleCheck.provider(new ModuleProvider(this.applicationProvider, 3));
        this.httpCacheProvider = DoubleCheck.provider(new ModuleProvider(this.applicationProvider, 5));
        this.providerLogosProvider = DoubleCheck.provider(new ModuleProvider(this.applicationProvider, 6));
        this.appInitializerProvider = new ModuleProvider(this.applicationProvider, 8);
        // The account is not known at start: the sign-in hands the directed id on later (DispatchRunnable 10).
        this.telemetryIdsProvider = DoubleCheck.provider(() -> new TelemetryInstanceIds(new TelemetryPreferences(application),
                (Executor) this.telemetryExecutorProvider.get(), new NativeValueFactory(22), () -> null));
        // The telemetry recorder: ProviderFactory's default kind hands out the provider that builds it.
        Provider recorderFactory = new ProviderFactory(this.applicationProvider, this.telemetryIdsProvider, this.telemetryExecutorProvider, this.appCoreProvider, 5);
        this.scopeProvider = DoubleCheck.provider(() -> ((Provider) recorderFactory.get()).get());
        this.surfaceControllerProvider = DoubleCheck.provider(SurfaceController::new);
        this.playerProvider = this.surfaceControllerProvider;
        this.stateHolderProvider = DoubleCheck.provider(() -> new StateHolder((Scope) this.scopeProvider.get()));
        this.trackerHolderProvider = DoubleCheck.provider(() -> new LazyHolder(new AppServiceProvider(application, 0)));
        this.mediaSessionsProvider = this.trackerHolderProvider;
        // The feed's input is the media session tracker the tracker holder makes.
        ((ModuleProvider) this.feedInputProvider).provider = () -> ((kotlin.Lazy) this.trackerHolderProvider.get()).getValue();
        this.policyProviderSource = DoubleCheck.provider(new ProviderFactory(this.feedInputProvider, this.scopeProvider, this.appCoreProvider, this.componentLazy, 3));
        this.nowPlayingRepoProvider = this.policyProviderSource;
        this.mapAuthProvider = DoubleCheck.provider(new ProviderFactory(this.applicationProvider, new ModuleProvider(this.tokenSourceProvider, 10), this.tokenSourceProvider, this.appScopeProvider, 2));
        // Browse blocking is judged on the locale with the core's blocking config, which carries no field.
        this.browseBlockCheckerProvider = DoubleCheck.provider(() -> new BrowseBlockChecker(UiUtils.isTvDevice(application),
                new SharedFlowDelegate(StateFlowKt.MutableStateFlow(new BlockingConfig())), (CoroutineScope) this.appScopeProvider.get()));
        this.httpClientProvider = DoubleCheck.provider(new ProviderFactory(this.mapAuthProvider, this.dcpConfigProvider, this.scopeProvider, this.browseBlockCheckerProvider, 0));
        this.tokenSourceProvider.provider = DoubleCheck.provider(new ProviderFactory(this.mapAuthProvider, this.httpClientProvider, this.tokenPolicyProvider, this.appScopeProvider, 1));
        this.browseRenderProvider = DoubleCheck.provider(new ModuleProvider(this.scopeProvider, 2));
        this.homeProvider = DoubleCheck.provider(() -> new HomeCache(application.getCacheDir(), (DcpHttpClient) this.httpClientProvider.get(),
                (CoroutineScope) this.appScopeProvider.get(), ((MapAuthManager) this.mapAuthProvider.get()).keyStateView,
                (LazyServiceHolder) this.browseRenderProvider.get()));
        this.searchClientProvider = DoubleCheck.provider(() -> new SearchClient((DcpHttpClient) this.httpClientProvider.get(), (HomeCache) this.homeProvider.get()));
        this.searchRepoProvider = this.searchClientProvider;
        // A tile launch's playback request goes through the request handler (HTTP client, AVS sender, the
        // remote config's feature gates, telemetry scope); nothing fetches the remote config here yet, so
        // no gate is on.
        Provider playbackRequests = new ProviderFactory(this.httpClientProvider, this.avsProvider,
                () -> new LocaleAllowlistHolder(LazyKt.lazy(() -> {
                    FeatureGates gates = new FeatureGates();
                    gates.weblabs = new java.util.ArrayList();
                    return gates;
                })), this.scopeProvider, 4);
        this.tileLaunchControllerProvider = DoubleCheck.provider(() -> new TileLaunchController((NowPlayingFeedController) this.nowPlayingRepoProvider.get(),
                new LazyHolder(playbackRequests::get), (LazyHolder) this.mediaSessionsProvider.get(),
                (SurfaceController) this.surfaceControllerProvider.get(), (CoroutineScope) this.appScopeProvider.get()));
        // Now Playing's lyrics-viewed tracking: the core's tracker, reporting in the app scope.
        this.purposeRegistryProvider = DoubleCheck.provider(() -> new CoreBindings(new LyricsViewedTracker(), (CoroutineScope) this.appScopeProvider.get()));
        this.telemetryProvider = DoubleCheck.provider(() -> {
            PlaybackStore host = new PlaybackStore();
            host.tracker = new ModuleProvider(this.scopeProvider, 11).get();
            Scope scope = (Scope) this.scopeProvider.get();
            NativeValueFactory clock = new NativeValueFactory(24);
            // The now-playing drawn measure starts at the clock reading the handler is made at.
            SessionHolder session = new SessionHolder(((Number) clock.invoke()).longValue(), clock,
                    new FilterDispatcher(1, scope, Scope.class, "dispatchCallback", "dispatchCallback(Lkotlin/jvm/functions/Function0;)V", 0, 2),
                    new FilterDispatcher(1, scope, Scope.class, "dispatchResult", "dispatchResult(Lunnamed/OperationalEvent;)V", 0, 3));
            // Each Now Playing session shown is reported as its screen's appearance; a first launch
            // that is no Now Playing link gives the now-playing-drawn measure up.
            NowPlayingAppearListener appearances = new NowPlayingAppearListener(scope);
            ValueObserver screenNames = new ValueObserver(null, appearances);
            appearances.observer = screenNames;
            screenNames.callback = () -> session.scheduler.invoke(new NowPlayingTelemetryGiveUp(session, 0));
            return new Telemetry((PlaybackTracker) host.tracker, new PlayerStateHandler(new ViewState(host), screenNames, session),
                    (TelemetryInstanceIds) this.telemetryIdsProvider.get(), scope, this.callbackSinkProvider);
        });
        this.imagesProvider = DoubleCheck.provider(() -> new LogoImageCache(application, new ImageConfig(), true,
                (AppDependencies) this.appCoreProvider.get()));
    }

    /** What a service's ServiceComponentManager builds the service's graph with (EmpService). */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentImpl.Builder(this);
    }
}
