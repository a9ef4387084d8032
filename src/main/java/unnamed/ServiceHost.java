/*
 * Ties the main activity to its view models, its lazily built services and a supervised coroutine
 * scope. The constructor only stores dependencies and wires the lazies, so each view model is
 * built on first access. The Now Playing view model is made on demand by createViewModel and held
 * in a mutable state, so getViewModel returns null until then. startPendingScreens runs a queued
 * start action once. applyScreenState and currentScreenKey turn the current screen, queue and
 * playing item into failure and context telemetry on the player-state logger.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import com.amazon.alexa.timeoutclient.utils.TimeoutResetReason;
import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.NpTransportHandle;

import java.util.Arrays;
import java.util.Iterator;

public final class ServiceHost {

    public final MainActivity activity;
    public final Factories factory;
    /**
     * Fetched on every currentScreenKey call and read as the feed controller whose lastItem holds
     * the playing item.
     */
    public final dagger.Lazy playerStateProvider;
    /**
     * Lazily yields the MediaSessionTracker; createViewModel points the tracker's skip-failed
     * action at the new Now Playing controller.
     */
    public final kotlin.Lazy skipFailedLazy;
    public final dagger.Lazy navigationStore;
    public final dagger.Lazy settingsStore;
    public final dagger.Lazy libraryState;
    /**
     * Supplies the playback tracker for the fully-drawn trigger and the player-state logger that
     * createViewModel and applyScreenState use.
     */
    public final Telemetry appComponent;
    public final MultiHolder clockSource;
    public final RemoteInput audioController;
    /**
     * Built on a SupervisorJob, so a failed child does not cancel its siblings; uncaught failures
     * go to the app's exception handler.
     */
    public final CoroutineScope coroutineScope;
    public final Handler mainHandler;
    public final ReportFullyDrawnTrigger reportFullyDrawnCallback;
    public final kotlin.Lazy screenStateLazy;
    public final kotlin.Lazy playerLazy;
    public final kotlin.Lazy navigationLazy;
    public final kotlin.Lazy libraryLazy;
    public final kotlin.Lazy viewModelsLazy;
    public final kotlin.Lazy scopeLazy;
    public final kotlin.Lazy mediaLazy;
    public final kotlin.Lazy sessionSelectorLazy;
    /**
     * Null until createViewModel stores the Now Playing view model in it; getViewModel and
     * getNowPlaying read this value.
     */
    public final MutableValue viewModelState;
    public final DialogStateTracker viewModelStore;
    public final MainActivityRunnable screenCallback;
    /** The local-render result receiver the activity registers while started (made on first use). */
    public final kotlin.Lazy localRenderReceiver;
    /**
     * Set to true when startPendingScreens runs a pending action; no method here sets it back to
     * false.
     */
    public boolean started;
    public boolean isSkipEnabled;
    /**
     * A start action waiting for startPendingScreens; it is cleared before it runs, so it runs at
     * most once.
     */
    public SuspendActionRunner pendingStart;
    public Long lastScreenId;
    /**
     * currentScreenKey compares this with NOW_PLAYING; any other value, null included, counts as
     * the shell.
     */
    public ScreenMode screenState;
    public boolean isPaused;
    /** Touch or keys, as the device's configuration gives it (set at start and on each configuration change). */
    public final InputModeManager inputMode = new InputModeManager(InputModeManager.TOUCH);

    public ServiceHost(
            MainActivity activity,
            AppDependencies appCore,
            Factories schedulerPolicy,
            dagger.Lazy playerProvider,
            kotlin.Lazy playerProviderLazy,
            dagger.Lazy scopeProvider,
            dagger.Lazy registryProvider,
            dagger.Lazy mediaProviderLazy,
            Telemetry component,
            MultiHolder dispatcherSupplier,
            dagger.Lazy scopeProviderLazy,
            dagger.Lazy metricsProviderLazy,
            RemoteInput screenState) {
        this.activity = activity;
        this.factory = schedulerPolicy;
        this.playerStateProvider = playerProvider;
        this.skipFailedLazy = playerProviderLazy;
        this.navigationStore = scopeProvider;
        this.settingsStore = registryProvider;
        this.libraryState = mediaProviderLazy;
        this.appComponent = component;
        this.clockSource = dispatcherSupplier;
        this.audioController = screenState;
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(appCore.exceptionHandler));
        this.mainHandler = new Handler(Looper.getMainLooper());
        PlaybackTracker tracker = component.playbackTracker;
        // Gives the trigger the playback tracker and a bound reference to the activity's
        // reportFullyDrawn().
        ActionDispatcher2 dispatcher = new ActionDispatcher2(0, activity, ComponentActivity.class, "reportFullyDrawn", "reportFullyDrawn()V", 0, 27);
        this.reportFullyDrawnCallback = new ReportFullyDrawnTrigger(tracker, dispatcher);
        ViewModelSupplier supplier = new ViewModelSupplier(this, 4);
        // NONE takes no lock, so behavior is undefined if several threads first read one of these
        // lazies at once. Each lazy gets a ViewModelSupplier with its own index from 4 to 11,
        // which runs on the first getValue.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.screenStateLazy = LazyKt.lazy(mode, supplier);
        this.playerLazy = LazyKt.lazy(mode, new ViewModelSupplier(this, 5));
        this.navigationLazy = LazyKt.lazy(mode, new ViewModelSupplier(this, 6));
        this.libraryLazy = LazyKt.lazy(mode, new ViewModelSupplier(this, 7));
        this.viewModelsLazy = LazyKt.lazy(mode, new ViewModelSupplier(this, 8));
        this.scopeLazy = LazyKt.lazy(mode, new ViewModelSupplier(this, 9));
        this.mediaLazy = LazyKt.lazy(mode, new ViewModelSupplier(this, 10));
        this.sessionSelectorLazy = LazyKt.lazy(mode, new ViewModelSupplier(this, 11));
        this.viewModelState = MutableStateFactory.createState(null);
        this.viewModelStore = new DialogStateTracker(activity, new ServiceHostCallback(1, this));
        this.screenCallback = new MainActivityRunnable(this, 0);
        // The local-render result receiver is the navigation lazy's (ViewModelSupplier 6).
        this.localRenderReceiver = this.navigationLazy;
    }

    /** The shell's navigation: which layer shows and where a launch link goes. */
    public final HomeViewModel getNavigator() {
        // Returns the same object as getLibrary, because navigation and library share the
        // libraryLazy view model.
        return getLibrary();
    }

    public final NowPlayingViewModel getNowPlaying() {
        // May return null before createViewModel has run.
        return getViewModel();
    }

    /** A user interaction restarts the screen timeout of the timeout service, when one is bound. */
    public final void onUserInteraction() {
        TimeoutServiceConnection binding = activity.serviceBinding;
        if (binding != null && binding.serviceManager != null) {
            binding.serviceManager.onReset(TimeoutResetReason.TOUCH_INTERACTION, activity);
        }
    }

    /**
     * A queued library always blocks the screen. Without a queue, an open search over the home
     * screen blocks it.
     */
    public final boolean canShowScreen() {
        if (this.getLibrary().hasQueue()) {
            return false;
        } else {
            // The cast assumes the screen view model's UI state holds a HomeUiState.
            HomeUiState state = (HomeUiState) this.getScreenState().getUiState().getValue();
            return !state.getSearchOpen();
        }
    }

    /**
     * Does nothing when there is no pending action. The field is cleared and started is set before
     * invoke, so a re-entrant call from inside the action finds nothing to run, and an action that
     * throws is dropped rather than retried.
     */
    public final void startPendingScreens() {
        SuspendActionRunner pending = this.pendingStart;
        if (pending != null) {
            this.pendingStart = null;
            this.started = true;
            Trace.beginSection("AH.screensStart");
            // The finally block ends the trace section even if the action throws, which keeps
            // begin and end calls paired on this thread.
            try {
                pending.invoke();
            } finally {
                Trace.endSection();
            }
        }
    }

    public final HomeScreenViewModel getScreenState() {
        return (HomeScreenViewModel) this.viewModelsLazy.getValue();
    }

    /** The media sessions the mini player follows. */
    public final MediaSessionTracker session() {
        return (MediaSessionTracker) this.skipFailedLazy.getValue();
    }

    public final PlaybackService getSessionSelector() {
        return (PlaybackService) this.sessionSelectorLazy.getValue();
    }

    /**
     * Returns the existing Now Playing view model if there is one. Otherwise it fetches one from
     * the activity's ViewModelStore, wires it into the tracker, logger and playback service, and
     * then launches its sync job. A second call returns the first instance without repeating the
     * wiring.
     */
    public final NowPlayingViewModel createViewModel() {
        NowPlayingViewModel existing = this.getViewModel();
        if (existing != null) {
            return existing;
        }
        Factories factory = this.factory;
        // The factory registers only NowPlayingViewModel, which a ScreenFactory builds from the
        // shared factories and the activity.
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        ScreenFactory screenFactory = new ScreenFactory(factory, this.activity, 1);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(NowPlayingViewModel.class), screenFactory);
        ViewModelProvider.Factory resumeBar = builder.build();
        ViewModelStore store = this.activity.getViewModelStore();
        CreationExtras defaults = this.activity.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, resumeBar, defaults);
        KClass clazz = Reflection.getOrCreateKotlinClass(NowPlayingViewModel.class);
        String canonicalName = clazz.getQualifiedName();
        // getQualifiedName is null only for local or anonymous classes, which cannot be keyed; if
        // Assert.raise returns, the method gives null.
        if (canonicalName == null) {
            Assert.raise("Local and anonymous classes can not be ViewModels");
            return null;
        } else {
            // This is the same key that ViewModelProvider.get(Class) uses, so one store entry
            // serves both forms of lookup; an entry already in the store is returned without
            // calling the factory.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
            NowPlayingViewModel saveController = (NowPlayingViewModel) provider.get(key, NowPlayingViewModel.class);
            // The controller is stored before the wiring below, so getViewModel already returns it
            // while the rest of this method runs.
            this.viewModelState.setValue(saveController);
            Lifecycle.State activeState = this.activity.getLifecycle().getCurrentState();
            // True when the lifecycle is STARTED or later. The value is sampled once, at creation:
            // a controller made after onStart is active as onStart would have made it.
            boolean greater = activeState.compareTo(Lifecycle.State.STARTED) >= 0;
            saveController.setActive(greater);
            // Skip failures that the session tracker reports now reach this controller's
            // skipFailed.
            MediaSessionTracker tracker = (MediaSessionTracker)this.skipFailedLazy.getValue();
            ActionDispatcher2 skipDispatcher = new ActionDispatcher2(0,saveController,NowPlayingViewModel.class,"skipFailed","skipFailed()V",0,29);
            tracker.skipFailedAction = skipDispatcher;
            SessionHolder sessionBridge = this.appComponent.playerStateHandler.logger;
            // The controller's left and right actions forward a string to the logger's onArt and
            // onControls, respectively.
            ActionLambda onArt = new ActionLambda(1,sessionBridge,SessionHolder.class,"onArt","onArt(Ljava/lang/String;)V",0,28);
            saveController.leftActionHandler = onArt;
            ActionLambda onControls = new ActionLambda(1,sessionBridge,SessionHolder.class,"onControls","onControls(Ljava/lang/String;)V",0,29);
            saveController.rightActionHandler = onControls;
            PlaybackService playback = this.getSessionSelector();
            NpTransportHandle handle = saveController.transport;
            // The playback service is given the controller's transport handle as an override.
            playback.setTransportOverride(handle);
            NowPlayingScreenState screenState = (NowPlayingScreenState) saveController.stateFlow.getValue();
            // The overlay is restored only while the controller has no UI state yet and the shell
            // has saved an overlay id.
            if (screenState.uiState == null) {
                HomeViewModel library = this.getLibrary();
                ShellUiState shellState = (ShellUiState) library.shell.getValue();
                String overlayId = shellState.overlay;
                if (overlayId != null) {
                    UiState[] overlays = new UiState[]{QueueOverlay.INSTANCE,LyricsOverlay.INSTANCE,SettingsOverlay.INSTANCE,CaptionsTab.INSTANCE,MoreAction.INSTANCE};
                    Iterable overlayList = Arrays.asList(overlays);
                    Iterator iterator = overlayList.iterator();
                    Object match = null;
                    // Restore the overlay whose id was saved in the shell state.
                    while (iterator.hasNext()) {
                        Object overlay = iterator.next();
                        UiState ui = (UiState) overlay;
                        String id = ((Identifiable) ui).getId();
                        if (Intrinsics.areEqual(id,overlayId)) {
                            match = overlay;
                            break;
                        }
                    }
                    // An id that matches none of the five overlays leaves the controller
                    // unchanged; for example, an id equal to LyricsOverlay's getId() shows
                    // LyricsOverlay.
                    UiState restoredOverlay = (UiState)match;
                    if (restoredOverlay != null) {
                        saveController.showOverlay(restoredOverlay);
                    }
                }
            }
            CoroutineScope scope = this.coroutineScope;
            CoroutineDispatcher unused = Dispatchers.getDefault();
            // Main.immediate runs the job at once when the caller is already on the main thread
            // instead of posting it; it runs in the supervisor scope, so a failure does not cancel
            // other jobs.
            MainCoroutineDispatcher dispatcher = Dispatchers.getMain().getImmediate();
            ArcusSyncJob task = new ArcusSyncJob(saveController,this,null,4);
            CoroutineLauncher.launchCoroutine(scope,dispatcher,task,2);
            return saveController;
        }
    }

    public final NowPlayingViewModel getViewModel() {
        return (NowPlayingViewModel) this.viewModelState.getValue();
    }

    public final HomeViewModel getLibrary() {
        return (HomeViewModel) this.libraryLazy.getValue();
    }

    /**
     * The failure telemetry is submitted only when there is a screen key and the screen failed. The pair is
     * null unless both the screen key and the context id exist. An equal pair, including null after
     * null, is skipped once the bridge is marked closed. Any other pair is stored and scheduled.
     */
    public final void applyScreenState(NowPlayingScreenState screenState) {
        SessionHolder bridge = this.appComponent.playerStateHandler.logger;
        String screenId = this.currentScreenKey();
        // Example: a key "s1" with npUi.failed true schedules one TelemetryCallable on the
        // logger's scheduler, while a null key sends nothing whether the screen failed or not.
        if (screenId != null && screenState.npUi.failed) {
            bridge.scheduler.invoke(new TelemetryCallable(bridge,screenId,0));
        }
        String itemId = screenState.contextId;
        Pair callback = null;
        if (screenId != null && itemId != null) {
            callback = new Pair(screenId,itemId);
        }
        // While closed is false, even a pair equal to the stored one is stored and scheduled
        // again.
        boolean sameCallback = bridge.closed && Intrinsics.areEqual(callback,bridge.callback);
        if (!sameCallback) {
            bridge.closed = true;
            bridge.callback = callback;
            // A null pair is scheduled in the same way as a real one.
            bridge.schedule(new BridgeFunction(21,bridge,callback));
        }
    }

    /**
     * Returns null when there is no view model yet, the shell (not Now Playing) is the layer
     * shown, the library has no queue, or no item is playing.
     */
    public final String currentScreenKey() {
        NowPlayingViewModel viewModel = this.getViewModel();
        if (viewModel == null) {
            return null;
        }
        boolean isShell = this.screenState != ScreenMode.NOW_PLAYING;
        if (isShell) {
            return null;
        }
        HomeViewModel library = this.getLibrary();
        boolean hasQueue = library.hasQueue();
        if (!hasQueue) {
            return null;
        }
        // The provider is asked on every call; nowPlayingSessionId turns the feed controller's
        // last item into the key.
        NowPlayingFeedController queueEntry = (NowPlayingFeedController)this.playerStateProvider.get();
        NowPlaying now = (NowPlaying) queueEntry.lastItem.getValue();
        if (now == null) {
            return null;
        }
        String stateKey = CoreBindingsKt.nowPlayingSessionId(now);
        return stateKey;
    }
}
