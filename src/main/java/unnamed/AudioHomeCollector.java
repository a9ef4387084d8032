package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector whose behavior is picked by type: 0 to 3, with anything else taking the default.
 * Every branch returns Unit.
 */
public final class AudioHomeCollector implements FlowCollector {
    public final int type;
    public final ServiceHost owner;

    public AudioHomeCollector(ServiceHost serviceHost, int i) {
        this.type = i;
        this.owner = serviceHost;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        ServiceHost serviceHost = this.owner;
        boolean z = false;
        switch (i) {
            case 0:
                ScreenState screenState = (ScreenState) obj;
                OverlayContent overlayContent = screenState.overlay;
                String id = overlayContent != null ? overlayContent.getId() : null;
                // Selection is logged and state rewritten only when the overlay id differs from
                // the stored one, so repeats of the same overlay stay silent.
                if (!ModifierUtils.safeEquals(id, ((ShellUiState) serviceHost.getLibrary().overlayState.getValue()).overlay)) {
                    HomeViewModel library = serviceHost.getLibrary();
                    library.analytics.logSelection(id, "overlay");
                    MutableStateFlow uiState = library.overlayState;
                    Object current;
                    // Retry until the overlay id is swapped in atomically.
                    while (!uiState.compareAndSet(current = uiState.getValue(), ShellUiState.copy((ShellUiState) current, null, null, false, null, null, id, 31))) {
                    }
                }
                // Playback is recorded only for an undismissed screen with a known track id;
                // otherwise this block does nothing.
                if (!screenState.status.dismissed && serviceHost.getLibrary().shouldLogPlayback()) {
                    AppComponent appComponent = serviceHost.appComponent;
                    NowPlaying nowPlaying = (NowPlaying) ((PlaybackRepository) serviceHost.audioBehavior.get()).nowPlaying.getValue();
                    String trackId = nowPlaying != null ? com.amazon.audiohome.core.CoreBindingsKt.getTrackId(nowPlaying) : null;
                    if (trackId != null) {
                        appComponent.metrics.playbackLog.record(trackId);
                        Object obj2 = appComponent.callbackSinkProvider.get();
                        obj2.getClass();
                        CallbackSink callbackSink = (CallbackSink) obj2;
                        // The timestamp is taken at collection time, before the task is queued, so
                        // queue delay does not shift it.
                        long currentTimeMillis = System.currentTimeMillis();
                        callbackSink.queue.submit(new RustCallTask(callbackSink, trackId, currentTimeMillis, 2));
                    }
                }
                // Applied on every emission, whether or not logging ran.
                serviceHost.applyScreenState(screenState);
                return unit;
            case 1:
                MetricKey metricKey = MetricKey.CONTENT_HOME_FULLY_LOADED;
                MetricKey metricKey2 = MetricKey.COMPONENT_AUDIO_HOME;
                HomeUiState browseResult = (HomeUiState) obj;
                RailConfig browseUi = browseResult.getConfig();
                // Counts as loaded only when not loading, not failed and holding at least one
                // item.
                boolean z2 = (browseUi.getLoading() || browseUi.getError() || browseUi.getItems().isEmpty()) ? false : true;
                ViewState viewState = serviceHost.appComponent.playerStateHandler.controller;
                RailConfig browseUi2 = browseResult.getConfig();
                String nodeId = browseUi2.getValue1();
                int itemCount = browseUi2.getValue8();
                boolean active = serviceHost.isActive();
                boolean z3 = ((HomeCache) serviceHost.libraryLazy.get()).fromCache;
                PlaybackStore playback = viewState.host;
                // countLogged makes the count task run once per ViewState, on the first positive
                // count.
                if (itemCount > 0 && !viewState.countLogged) {
                    viewState.countLogged = true;
                    ((TaskExecutor) playback.executor).submit(new AudioHomeTask(3, playback, z3));
                }
                // Compare before overwriting lastItemCount. Swapping these lines would make the
                // change flag always false.
                boolean z4 = itemCount != viewState.lastItemCount;
                viewState.lastItemCount = itemCount;
                viewState.forYouReady = nodeId.equals("AudioHome.ForYou") && z2;
                // Once finished or aborted, no further metrics are started here.
                if (!viewState.finished && !viewState.aborted) {
                    if (z4 && itemCount > 0) {
                        ((PlaybackTracker) playback.tracker).track(MetricKey.CONTENT_HOME, metricKey2, new BooleanStateSupplier(1, playback), new ScreenAction(playback, itemCount, active));
                    }
                    // An empty node id stops here, after the item-count tracking above.
                    if (nodeId.length() == 0) {
                        return unit;
                    }
                    if (nodeId.equals("AudioHome.ForYou")) {
                        if (z2) {
                            ((PlaybackTracker) playback.tracker).track(metricKey, metricKey2, new BooleanStateSupplier(0, playback), new NativeValueFactory(19));
                        }
                    } else if (!viewState.otherPageLogged) {
                        viewState.otherPageLogged = true;
                        PlaybackTracker metricTracker = (PlaybackTracker) viewState.host.tracker;
                        metricTracker.source.dispatchCallback(new SuspendActionRunner(24, metricTracker, metricKey));
                    }
                }
                return unit;
            case 2:
                ShellUiState screenUiState = (ShellUiState) obj;
                // The flag is submitted for both values. The screen is reapplied only in
                // now-playing mode with a view model present.
                if (screenUiState.layer == ScreenMode.NOW_PLAYING) {
                    z = true;
                }
                SessionHolder sessionHolder = serviceHost.appComponent.playerStateHandler.logger;
                sessionHolder.scheduler.invoke(new AudioHomeTask(4, sessionHolder, z));
                if (z) {
                    NowPlayingViewModel saveController = serviceHost.getViewModel();
                    if (saveController != null) {
                        serviceHost.applyScreenState((ScreenState) saveController.screen.state.getValue());
                    }
                }
                return unit;
            case 3:
                Long l = ((PlayerState) obj).requestedId;
                if (l != null) {
                    long longValue = l.longValue();
                    serviceHost.getLibrary().clearPending();
                    MutableStateFlow mutableStateFlowImpl = serviceHost.getSessionSelector().playerState;
                    while (true) {
                        Object value2 = mutableStateFlowImpl.getValue();
                        PlayerState playerState = (PlayerState) value2;
                        Long l2 = playerState.requestedId;
                        // Only a state still carrying the handled id is replaced. Any other id is
                        // written back as is, so a newer request survives. compareAndSet retries
                        // on concurrent writes.
                        if (l2 != null && l2.longValue() == longValue) {
                            playerState = PlayerState.copy(playerState, null, null, null, null, null, 15);
                        }
                        if (mutableStateFlowImpl.compareAndSet(value2, playerState)) {
                            break;
                        }
                    }
                }
                return unit;
            default:
                NowPlaying nowPlaying2 = (NowPlaying) obj;
                // Posts the screen callback only for playable content while no view model exists
                // yet.
                if (nowPlaying2 != null && serviceHost.getViewModel() == null && com.amazon.audiohome.core.CoreBindingsKt.isPlayable(nowPlaying2)) {
                    serviceHost.mainHandler.post(serviceHost.screenCallback);
                }
                return unit;
        }
    }
}
