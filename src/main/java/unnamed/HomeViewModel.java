package unnamed;

import android.util.Log;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.concurrent.CancellationException;

/**
 * The shell's view model: which layer is shown (browse or Now Playing), the home tab a launch asks
 * browse to show, and the failure, message and overlay shown over it, all in one ShellUiState
 * flow. A launch link is routed here: a home link shows browse on its tab, a Now Playing link
 * hands its queue id to the session tracker and shows Now Playing.
 */
public final class HomeViewModel extends ViewModel {
    public final TileLaunchController launches;
    public final PlaybackStore playbackStore;
    public final SavedStateHandle savedState;
    public final AppScope scope;
    public final MutableStateFlow overlayState;
    public final SharedFlowDelegate shell;
    /** Whether the shell shows its prompt; a PromptDelay's wait turns it on (ArcusSyncJob kind 7). */
    public final MutableStateFlow<PromptState> state = StateFlowKt.MutableStateFlow(new PromptState(false));
    /** Id of the last browse request; each request takes the next one, so it is applied once. */
    public long browseRequestId;
    /** Id of the last user message shown over the shell; each new message takes the next one. */
    public long overlayId;
    /** False while the activity is started; the lifecycle observer sets it. */
    public boolean ready;
    /** The pending layer transition, cancelled when the activity starts. */
    public Job transitionJob;
    /** The launch flows' collectors (LaunchEventHandler): the last launch request's sequence acted on,
     * whether a fresh launch came from a tile and a play waits for its outcome, and the id of the last
     * launch outcome handled. */
    public long lastPosition;
    public boolean tileLaunched;
    public boolean pendingPlay;
    public Long currentTrackId;
    /** The idle panel's state (the core's IdleTimeout), as the idle flow last gave it. */
    public PanelState panelState;
    /** The launch skeleton's last step (started, played, or failed while playing or not). */
    public final MutableStateFlow<SkeletonStep> skeletonStep = StateFlowKt.MutableStateFlow(null);
    /** The idle panel's state as the shell last applied it. */
    public final MutableStateFlow<PanelState> panel = StateFlowKt.MutableStateFlow(null);
    /** The launch flows' collectors, cancelled when this view model is cleared. */
    private Job outcomesJob;
    private Job requestsJob;

    public HomeViewModel(TileLaunchController launches, PlaybackStore playbackStore, SavedStateHandle savedState, AppScope scope) {
        this.launches = launches;
        this.playbackStore = playbackStore;
        this.savedState = savedState;
        this.scope = scope;
        this.overlayState = StateFlowKt.MutableStateFlow(new ShellUiState(ScreenMode.BROWSE, null, false, null, null, null));
        this.shell = new SharedFlowDelegate(overlayState);
        // The launch outcomes switch the shell (kind 0) and the launch requests open Now Playing (kind 1).
        LaunchEventHandler outcomes = new LaunchEventHandler(this, 0);
        LaunchEventHandler requests = new LaunchEventHandler(this, 1);
        outcomesJob = FlowKt.launchIn(FlowKt.onEach(launches.uiStateFlow, outcomes::emit), scope);
        requestsJob = FlowKt.launchIn(FlowKt.onEach(launches.tileStateFlow, requests::emit), scope);
    }

    @Override
    protected void onCleared() {
        outcomesJob.cancel((CancellationException) null);
        requestsJob.cancel((CancellationException) null);
        super.onCleared();
    }

    /** Moves the launch skeleton on to step. */
    public final void advanceSkeleton(SkeletonStep step) {
        skeletonStep.setValue(step);
    }

    /** Applies the idle panel's state last given. */
    public final void refreshPanel() {
        panel.setValue(panelState);
    }

    public final void setScreen(ScreenMode layer) {
        Object state;
        // Mask 62 keeps every field but the layer.
        while (!overlayState.compareAndSet(state = overlayState.getValue(),
                ShellUiState.copy((ShellUiState) state, layer, null, false, null, null, null, 62))) {
        }
    }

    public final void showBrowse() {
        setScreen(ScreenMode.BROWSE);
    }

    /**
     * Shows browse and asks it for tab (null: the home tab) with a new request id; the launch
     * failure and message of the layer left behind are kept.
     */
    public final void showHome(String tab) {
        BrowseRequest request = new BrowseRequest(browseRequestId += 1L, tab);
        Object state;
        // Mask 56 keeps the launch failure, the message and the overlay.
        while (!overlayState.compareAndSet(state = overlayState.getValue(),
                ShellUiState.copy((ShellUiState) state, ScreenMode.BROWSE, request, true, null, null, null, 56))) {
        }
    }

    /** True while Now Playing is shown or a browse request is still waiting to be shown. */
    public final boolean isShowingContent() {
        ShellUiState state = (ShellUiState) overlayState.getValue();
        return state.layer == ScreenMode.NOW_PLAYING || state.browseRequest != null;
    }

    /** Clears the overlay id shown over the shell. */
    public final void clearOverlay() {
        Object state;
        // Mask 31 keeps every field but the overlay.
        while (!overlayState.compareAndSet(state = overlayState.getValue(),
                ShellUiState.copy((ShellUiState) state, null, null, false, null, null, null, 31))) {
        }
    }

    /** Logs what the user selected over the shell (an overlay id: null when it is cleared). */
    public final void logSelection(String id, String kind) {
        Log.i("HomeScreen", kind + " selected: " + id);
    }

    /** Drops the browse request still waiting to be shown (with its go-home flag). */
    public final void clearPending() {
        Object state;
        // Mask 57 keeps every field but the browse request and the go-home flag.
        while (!overlayState.compareAndSet(state = overlayState.getValue(),
                ShellUiState.copy((ShellUiState) state, null, null, false, null, null, null, 57))) {
        }
    }

    /**
     * Brings the shell back on screen with nothing shown over it; the layer and a browse request
     * still waiting stay, so a link that came while paused is still shown.
     */
    public final void restoreState() {
        Object state;
        // Mask 7 keeps the layer, the browse request and the go-home flag.
        while (!overlayState.compareAndSet(state = overlayState.getValue(),
                ShellUiState.copy((ShellUiState) state, null, null, false, null, null, null, 7))) {
        }
    }

    /** True while Now Playing is the layer shown. */
    public final boolean isNowPlayingVisible() {
        return ((ShellUiState) overlayState.getValue()).layer == ScreenMode.NOW_PLAYING;
    }

    /** A touch or key press dismisses the message shown, if any. */
    public final void onUserActivity() {
        Object state;
        // Mask 47 keeps every field but the message.
        while (((ShellUiState) (state = overlayState.getValue())).userMessage != null
                && !overlayState.compareAndSet(state, ShellUiState.copy((ShellUiState) state, null, null, false, null, null, null, 47))) {
        }
    }

    /** True while the player has an item, that is while there is a queue to go back to. */
    public final boolean hasQueue() {
        return launches.appStore.lastItem.getValue() != null;
    }

    /**
     * Routes a parsed launch link: a home link shows browse on its tab, a Now Playing link is
     * handed to the session tracker and shows Now Playing. A launch without a source (no link, or a
     * refused one) is not handled, and false lets the caller show home instead.
     */
    public final boolean handleLaunch(LaunchEvent event) {
        LaunchSource source = event.source;
        if (source instanceof AppLaunchTile) {
            showHome(((AppLaunchTile) source).tab);
            return true;
        }
        if (source instanceof AppLaunchUri) {
            // The link's queue or session id goes to the session tracker, which rescans for it
            // (as the headless Now Playing launch does).
            if (event.queueId != null) {
                MediaSessionTracker tracker = (MediaSessionTracker) launches.nowPlayingFlow.getValue();
                tracker.launchId = event.queueId;
                tracker.launchState = null;
                tracker.refresh();
            }
            setScreen(ScreenMode.NOW_PLAYING);
            return true;
        }
        return false;
    }
}
