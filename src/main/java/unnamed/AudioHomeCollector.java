/*
 * Reacts to values from several flows for a ServiceHost, with type choosing the branch and the
 * cast: 0 takes now-playing screen state, 1 home UI state, 2 shell UI state, 3 mini-player state,
 * and any other value the current now-playing item. Branches read and update state kept by the
 * owner, such as the library's overlay flow, the session selector's flow and the ViewState flags
 * that gate home metrics. emit never suspends, and every branch returns Unit.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AudioHomeCollector implements FlowCollector {
    public final int type;
    public final ServiceHost owner;

    public AudioHomeCollector(ServiceHost owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        ServiceHost serviceHost = this.owner;
        boolean nowPlayingMode = false;
        switch (i) {
            case 0:
                NowPlayingScreenState screenState = (NowPlayingScreenState) obj;
                UiState overlayContent = screenState.uiState;
                // Only Identifiable content yields an id; any other content gives null, which is
                // compared the same way.
                String id = overlayContent instanceof Identifiable ? ((Identifiable) overlayContent).getId() : null;
                // The selection is logged and the overlay rewritten only when this id differs from
                // the stored one, so repeated emissions of the same content write nothing.
                if (!Intrinsics.areEqual(id, ((ShellUiState) serviceHost.getLibrary().overlayState.getValue()).overlay)) {
                    HomeViewModel library = serviceHost.getLibrary();
                    library.logSelection(id, "overlay");
                    MutableStateFlow uiState = library.overlayState;
                    Object current;
                    // Retry until the overlay id is swapped in atomically.
                    while (!uiState.compareAndSet(current = uiState.getValue(), ShellUiState.copy((ShellUiState) current, null, null, false, null, null, id, 31))) {
                    }
                }
                // Playback is recorded only for a screen past its placeholder with a known track id;
                // otherwise this block does nothing.
                if (!screenState.npUi.empty && serviceHost.getLibrary().isNowPlayingVisible()) {
                    Telemetry appComponent = serviceHost.appComponent;
                    NowPlaying nowPlaying = (NowPlaying) ((NowPlayingFeedController) serviceHost.playerStateProvider.get()).lastItem.getValue();
                    String trackId = nowPlaying != null ? nowPlaying.audioItemId : null;
                    if (trackId != null) {
                        appComponent.playbackLog.record(trackId);
                        Object obj2 = appComponent.callbackSinkProvider.get();
                        // getClass() makes a null from the provider fail here with a
                        // NullPointerException.
                        obj2.getClass();
                        CallbackSink callbackSink = (CallbackSink) obj2;
                        // The time is taken at emission, so it does not depend on when the queue
                        // runs the task.
                        long currentTimeMillis = System.currentTimeMillis();
                        callbackSink.queue.execute(new RustCallTask(callbackSink, trackId, currentTimeMillis, 2)::invoke);
                    }
                }
                // Runs on every case-0 emission, after the overlay and playback steps.
                serviceHost.applyScreenState(screenState);
                return unit;
            case 1:
                MetricKey metricKey = MetricKey.CONTENT_HOME_FULLY_LOADED;
                MetricKey metricKey2 = MetricKey.COMPONENT_AUDIO_HOME;
                HomeUiState browseResult = (HomeUiState) obj;
                RailConfig browseUi = browseResult.getConfig();
                // A rail that is neither loading nor failed but holds zero items still counts as
                // not loaded.
                boolean loaded = (browseUi.getLoading() || browseUi.getError() || browseUi.getItems().isEmpty()) ? false : true;
                ViewState viewState = serviceHost.appComponent.playerStateHandler.controller;
                RailConfig browseUi2 = browseResult.getConfig();
                String nodeId = browseUi2.getValue1();
                int itemCount = browseUi2.getValue8();
                boolean active = serviceHost.canShowScreen();
                boolean restored = ((HomeCache) serviceHost.libraryState.get()).getRestored();
                PlaybackStore playback = viewState.host;
                // isLocked (count logged) makes the count task run once per ViewState, on the first
                // positive count.
                if (itemCount > 0 && !viewState.isLocked) {
                    viewState.isLocked = true;
                    ((PlaybackTracker) playback.tracker).source.dispatchCallback(new AudioHomeTask(3, playback, restored));
                }
                // Compare before overwriting count. Swapping these lines would make the
                // change flag always false.
                boolean countChanged = itemCount != viewState.count;
                viewState.count = itemCount;
                viewState.isPending = nodeId.equals("AudioHome.ForYou") && loaded;
                // Once finished (isVisible) or aborted (isEnabled), no further metrics are started
                // here.
                if (!viewState.isVisible && !viewState.isEnabled) {
                    // The content-home metric starts only when the count moves to a new positive
                    // value: 0 to 5 starts it, while 5 to 5 and 5 to 0 do not.
                    if (countChanged && itemCount > 0) {
                        ((PlaybackTracker) playback.tracker).track(MetricKey.CONTENT_HOME, metricKey2, new BooleanStateSupplier(1, playback), new ScreenAction(playback, itemCount, active));
                    }
                    // An empty node id ends here, so neither the ForYou metric nor the other-node
                    // dispatch runs.
                    if (nodeId.length() == 0) {
                        return unit;
                    }
                    if (nodeId.equals("AudioHome.ForYou")) {
                        if (loaded) {
                            ((PlaybackTracker) playback.tracker).track(metricKey, metricKey2, new BooleanStateSupplier(0, playback), new NativeValueFactory(19));
                        }
                    } else if (!viewState.isActive) {
                        // isActive limits the dispatch carrying the fully-loaded key for
                        // non-ForYou nodes to once per ViewState.
                        viewState.isActive = true;
                        PlaybackTracker metricTracker = (PlaybackTracker) viewState.host.tracker;
                        metricTracker.source.dispatchCallback(new SuspendActionRunner(24, metricTracker, metricKey));
                    }
                }
                return unit;
            case 2:
                ShellUiState screenUiState = (ShellUiState) obj;
                // The scheduler task below receives the flag on every emission, and it is true
                // only for the NOW_PLAYING layer.
                if (screenUiState.layer == ScreenMode.NOW_PLAYING) {
                    nowPlayingMode = true;
                }
                SessionHolder sessionHolder = serviceHost.appComponent.playerStateHandler.logger;
                sessionHolder.scheduler.invoke(new AudioHomeTask(4, sessionHolder, nowPlayingMode));
                // Entering now playing reapplies the view model's current screen state; without a
                // view model nothing is reapplied.
                if (nowPlayingMode) {
                    NowPlayingViewModel saveController = serviceHost.getViewModel();
                    if (saveController != null) {
                        serviceHost.applyScreenState((NowPlayingScreenState) saveController.stateFlow.getValue());
                    }
                }
                return unit;
            case 3:
                // A null seek count leaves all state untouched.
                Long l = ((MiniPlayerState) obj).getSeekCount();
                if (l != null) {
                    long longValue = l.longValue();
                    serviceHost.getLibrary().clearPending();
                    MutableStateFlow mutableStateFlowImpl = serviceHost.getSessionSelector().mutableState;
                    while (true) {
                        Object value2 = mutableStateFlowImpl.getValue();
                        MiniPlayerState playerState = (MiniPlayerState) value2;
                        Long l2 = playerState.getSeekCount();
                        // The count is cleared only if the stored state still holds it: an emitted
                        // 7 with a stored 7 becomes null, while a stored 8 is written back as is.
                        if (l2 != null && l2.longValue() == longValue) {
                            playerState = new MiniPlayerState(playerState.getMiniPlayer(), playerState.getTransportState(), playerState.getImageId(), playerState.getMessage(), null);
                        }
                        // A failed compareAndSet means another writer got in first; the loop
                        // rereads the value and checks again.
                        if (mutableStateFlowImpl.compareAndSet(value2, playerState)) {
                            break;
                        }
                    }
                }
                return unit;
            default:
                NowPlaying nowPlaying2 = (NowPlaying) obj;
                // Posting needs a non-null item, no view model yet, and an item that is playing or
                // can play.
                if (nowPlaying2 != null && serviceHost.getViewModel() == null && (nowPlaying2.playing || nowPlaying2.canPlay)) {
                    serviceHost.mainHandler.post(serviceHost.screenCallback);
                }
                return unit;
        }
    }
}
