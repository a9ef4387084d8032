package unnamed;

import dagger.Lazy;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import android.app.Application;

/**
 * What the activity's view-model factories build from (ScreenFactory, ServiceFactory2,
 * ViewModelSupplier): the application's services, each resolved on first use. Built by
 * MainActivityInitializer from the application graph.
 */
public final class Factories {
    public final Application context;
    public final Lazy searchClient;
    public final Lazy nowPlayingFeed;
    public final LazyHolder mediaSessionTracker;
    public final Lazy homeCache;
    public final Lazy tileLaunchController;
    public final Lazy httpClient;
    public final SurfaceController surfaceController;
    public final Lazy callSource;
    public final Lazy avs;
    public final Lazy providerLogos;
    public final Scope nowPlayingRegistry;
    public final Lazy browseBlockChecker;
    public final Lazy rowTracker;
    public final Lazy purposeRegistry;
    public final AppDependencies appCore;
    public final Lazy mapAuth;
    public final LazyServiceHolder serviceHolder;
    public final Lazy networkStateMonitor;
    /** The app's preferences ("audiohome"), opened on first use. */
    public final kotlin.Lazy prefs;
    /** The clock the view models stamp their events with (elapsed realtime, in ms). */
    public final Clocks.Source clock = Clocks.elapsedRealtime;
    public final Lazy settingsRepository = dagger.internal.DoubleCheck.lazy((javax.inject.Provider<SettingsRepository>) SettingsRepository::new);
    public final Lazy profileRepositoryProvider = dagger.internal.DoubleCheck.lazy((javax.inject.Provider<ProfileRepository>) ProfileRepository::new);

    public Factories(Application context, Lazy searchClient, Lazy nowPlayingFeed, LazyHolder mediaSessionTracker, Lazy homeCache,
            Lazy tileLaunchController, Lazy httpClient, SurfaceController surfaceController, Lazy callSource, Lazy avs,
            Lazy providerLogos, Scope nowPlayingRegistry, Lazy browseBlockChecker, Lazy rowTracker, Lazy purposeRegistry,
            AppDependencies appCore, Lazy mapAuth, LazyServiceHolder serviceHolder, Lazy networkStateMonitor) {
        this.context = context;
        this.searchClient = searchClient;
        this.nowPlayingFeed = nowPlayingFeed;
        this.mediaSessionTracker = mediaSessionTracker;
        this.homeCache = homeCache;
        this.tileLaunchController = tileLaunchController;
        this.httpClient = httpClient;
        this.surfaceController = surfaceController;
        this.callSource = callSource;
        this.avs = avs;
        this.providerLogos = providerLogos;
        this.nowPlayingRegistry = nowPlayingRegistry;
        this.browseBlockChecker = browseBlockChecker;
        this.rowTracker = rowTracker;
        this.purposeRegistry = purposeRegistry;
        this.appCore = appCore;
        this.mapAuth = mapAuth;
        this.serviceHolder = serviceHolder;
        this.networkStateMonitor = networkStateMonitor;
        this.prefs = kotlin.LazyKt.lazy(() -> context.getSharedPreferences("audiohome", 0));
    }

    /**
     * A new scope for one view model: its own supervisor job on the main thread, with the app's
     * core-panic handler.
     */
    public final AppScope newScope() {
        return new AppScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()).plus(this.appCore.exceptionHandler));
    }
}
