/*
 * One class serves as three different flow collectors for a HomeViewModel, chosen by kind: 0
 * handles tile launch states, 1 handles launch records, and any other value stores panel state.
 * emit mutates the view model's launch fields, and it swaps overlay state through compare-and-set
 * loops. provide returns a function reference to a HomeViewModel method for the same kind. equals
 * and hashCode compare those references, so two collectors with the same owner and kind are equal.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EnumValueConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class LaunchEventHandler implements FlowCollector, ValueProvider2 {
    /**
     * Selects the branch in emit, provide, equals and hashCode: 0, 1, or anything else.
     */
    public final int kind;
    public final HomeViewModel owner;

    public LaunchEventHandler(HomeViewModel homeViewModel, int n) {
        this.kind = n;
        this.owner = homeViewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        int n = this.kind;
        boolean playing = false;
        Object result = Unit.INSTANCE;
        HomeViewModel homeViewModel = this.owner;
        switch (n) {
            // Any kind other than 0 or 1 lands here: the value must be a PanelState, and the panel
            // is refreshed after it is stored.
            default: {
                homeViewModel.panelState = (PanelState) object;
                homeViewModel.refreshPanel();
                return result;
            }
            case 1: {
                LaunchRecord record = (LaunchRecord) object;
                if (record != null) {
                    long seq = record.seq;
                    // Only records newer than the last seen position act. With lastPosition 5, a
                    // record with seq 5 is ignored, while seq 6 is handled and sets lastPosition
                    // to 6. A null record does nothing.
                    if (seq > homeViewModel.lastPosition) {
                        homeViewModel.lastPosition = seq;
                        boolean resuming = record.resuming;
                        // A fresh, non-resuming launch marks the tile as launched and drops any
                        // pending play.
                        if (!resuming) {
                            homeViewModel.tileLaunched = true;
                            homeViewModel.pendingPlay = false;
                        }
                        // The native request to open now-playing is made only for a fresh launch
                        // while now-playing is not visible. A non-zero byte means it opened, and
                        // only then does the skeleton advance with StartStep.
                        if (!resuming && !homeViewModel.isNowPlayingVisible()) {
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            byte opened = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_open_now_playing_at_request(EnumValueConverter.INSTANCE.lower(LayoutType.TILE), status);
                            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                            if (opened != 0) {
                                homeViewModel.advanceSkeleton(StartStep.INSTANCE);
                            }
                        }
                    }
                }
                return result;
            }
            // Kind 0 leaves the switch and continues to the launch-state handling below.
            case 0:
        }
        TileLaunchState nowPlayingState = (TileLaunchState) object;
        MutableStateFlow stateFlowImpl = homeViewModel.overlayState;
        LaunchOutcome trackInfo = nowPlayingState.outcome;
        // A state without an outcome changes nothing and returns Unit.
        if (trackInfo != null) {
            long id = trackInfo.getId();
            Long currentTrackId = homeViewModel.currentTrackId;
            // Each outcome acts once per track id. If currentTrackId is already the same id, the
            // outcome is skipped. A null currentTrackId, as before the first outcome, always lets
            // it through.
            if (currentTrackId == null || id != currentTrackId.longValue()) {
                homeViewModel.currentTrackId = trackInfo.getId();
                // pendingPlay is read before being cleared, so the success branch still sees
                // whether a play was pending.
                boolean pendingPlay = homeViewModel.pendingPlay;
                homeViewModel.tileLaunched = false;
                homeViewModel.pendingPlay = false;
                if (trackInfo instanceof LaunchSucceeded) {
                    boolean resuming = ((LaunchSucceeded) trackInfo).resume;
                    if (!resuming) {
                        homeViewModel.advanceSkeleton(SharedInstanceHolder.INSTANCE);
                    }
                    // The screen switches to now-playing only for a fresh success with no pending
                    // play; resumed launches keep the current screen.
                    if (!resuming && !pendingPlay) {
                        homeViewModel.setScreen(ScreenMode.NOW_PLAYING);
                    }
                } else if (trackInfo instanceof LaunchFailed) {
                    PlaybackStatus status = null;
                    NowPlaying nowPlaying = (NowPlaying) homeViewModel.launches.appStore.lastItem.getValue();
                    if (nowPlaying != null) {
                        status = nowPlaying.status;
                    }
                    // playing is true only when a last NowPlaying exists with a status other than
                    // ERROR or NOT_PLAYING. A missing NowPlaying or a null status leaves it false.
                    if (status != null && status != PlaybackStatus.ERROR && status != PlaybackStatus.NOT_PLAYING) {
                        playing = true;
                    }
                    LaunchFailed titled = (LaunchFailed) trackInfo;
                    boolean resuming = titled.resume;
                    if (!resuming) {
                        homeViewModel.advanceSkeleton(new ActiveStep(playing));
                    }
                    Object state;
                    // Retries until overlayState is replaced without a concurrent change in
                    // between. Each attempt copies the latest state with a LaunchFailure that
                    // carries a newly incremented overlayId, the title and the resume flag.
                    while (!stateFlowImpl.compareAndSet(state = stateFlowImpl.getValue(),
                            ShellUiState.copy((ShellUiState) state, null, null, false,
                                    new LaunchFailure(homeViewModel.overlayId += 1L, titled.title, resuming), null, null, 55))) {}
                } else if (trackInfo instanceof UserMessage) {
                    Object state;
                    // The same compare-and-set loop as for failures, but it sets a UserMessage
                    // overlay with a new overlayId and the outcome's title.
                    while (!stateFlowImpl.compareAndSet(state = stateFlowImpl.getValue(),
                            ShellUiState.copy((ShellUiState) state, null, null, false, null,
                                    new UserMessage(homeViewModel.overlayId += 1L, ((UserMessage) trackInfo).title), null, 47))) {}
                } else {
                    // Any other outcome type reaches Assert.fail, and the result becomes null
                    // instead of Unit.
                    Assert.fail();
                    result = null;
                }
            }
        }
        return result;
    }

    @Override
    public final kotlin.Function provide() {
        // Each kind names a different HomeViewModel method on the same owner, and this reference
        // is what equals and hashCode compare.
        switch (this.kind) {
            default: {
                return new AdaptedFunctionReference(2, this.owner, HomeViewModel.class, "onIdleTimeout", "onIdleTimeout(Lcom/amazon/audiohome/core/IdleTimeout;)V", 4);
            }
            case 1: {
                return new AdaptedFunctionReference(2, this.owner, HomeViewModel.class, "onLaunchRequest", "onLaunchRequest(Lcom/amazon/audiohome/data/LaunchRecord;)V", 4);
            }
            case 0:
        }
        return new AdaptedFunctionReference(2, this.owner, HomeViewModel.class, "onLaunchState", "onLaunchState(Lcom/amazon/audiohome/data/LaunchState;)V", 4);
    }

    @Override
    public final boolean equals(Object object) {
        switch (this.kind) {
            default: {
                if (!(object instanceof FlowCollector)) break;
                // The other object must be both a FlowCollector and a ValueProvider2. Equality
                // then comes from comparing the two provided function references; the three
                // branches are identical.
                return !(object instanceof ValueProvider2) ? false : this.provide().equals(((ValueProvider2) object).provide());
            }
            case 1: {
                if (!(object instanceof FlowCollector)) break;
                return !(object instanceof ValueProvider2) ? false : this.provide().equals(((ValueProvider2) object).provide());
            }
            case 0: {
                if (!(object instanceof FlowCollector)) break;
                return !(object instanceof ValueProvider2) ? false : this.provide().equals(((ValueProvider2) object).provide());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            default: {
                // Hashes the provided reference, so it agrees with equals for every kind.
                return this.provide().hashCode();
            }
            case 1: {
                return this.provide().hashCode();
            }
            case 0:
        }
        return this.provide().hashCode();
    }
}
