package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The Now Playing screen's context, handed to its composables and to the actions they build: the view model it
 * shows, the screen's compose states (status, visual, content, safe area, playing, progress, pill), its captions
 * state and focus targets, and the screen-level actions those composables and actions call.
 */
public final class RequestContext {
    /** The view model the screen shows; the composables send the listener's calls to it. */
    public final NowPlayingViewModel sink;
    public final ListState listState;
    public final BooleanPreference artLessPreference;
    public final FocusTargets focusTargets = new FocusTargets();
    public final FocusRequester firstTileFocus = new FocusRequester();
    public final FocusRequester upsellRequester = new FocusRequester();
    public final ObservableState focus;
    /** Holds the screen's NpStatus. */
    public final MutableValue status = new MutableValue(new NpStatus(null, 0, false, null));
    /** The NpGrid the screen laid out last. */
    public final MutableValue visual = new MutableValue(null);
    public final MutableValue animateStatusBarText = new MutableValue(Boolean.FALSE);
    public final MutableValue contentState = new MutableValue(null);
    public final MutableValue safeArea = new MutableValue(null);
    /** Where the track list was placed last (PixelRect in its parent), as its placement callback reports it. */
    public final MutableValue trackListBounds = new MutableValue(null);
    /** The ScrollDirection the page was scrolled in last. */
    public final MutableValue direction = new MutableValue(null);
    /** The Now Playing page's scroll, handed over by its report effect. */
    public ScrollPosition scroll;
    public final MutableValue playing = new MutableValue(Boolean.FALSE);
    public Float progress = 0f;
    public Integer pill = 0;
    public final String name;
    /** Holds the screen's StateValue (title, scrub bubble, progress line). */
    public final MutableValue stateValue = new MutableValue(new StateValue(null, null, null, false, null, false));
    /** The view model's screen-state flow. */
    public final MutableStateFlow stateFlow;
    /** Sends overlay actions to the view model. */
    public final Dispatcher dispatcher = new Dispatcher();
    public final Session session = new Session();
    public Object user;

    public RequestContext(String name, NowPlayingViewModel sink, ListState listState,
            BooleanPreference artLessPreference, ObservableState focus) {
        this.name = name;
        this.sink = sink;
        this.listState = listState;
        this.artLessPreference = artLessPreference;
        this.focus = focus;
        this.stateFlow = sink.stateFlow;
    }

    /** The signed-in session; token is null until one is given. */
    public static final class Session {
        public String token;
    }

    public final class Dispatcher {
        public final void dispatch(Object overlay) {
            sink.showOverlay((UiState) overlay);
        }
    }

    public final Object getUser() {
        return user;
    }

    public final Session getSession() {
        return session;
    }

    public final StateValue getState() {
        return (StateValue) stateValue.getValue();
    }

    public final void load() {
        sink.refreshState();
    }

    public final void reload() {
        sink.retry();
    }

    public final void setActive(boolean active) {
        sink.setVisible(active);
    }

    /** The overlay state the view model shows over the screen. */
    public final UiState screenState() {
        return sink.getCurrentState();
    }

    /** The id of the item playing now; null when nothing plays. */
    public final String currentMediaId() {
        NowPlaying item = sink.currentItem;
        return item != null ? item.audioItemId : null;
    }

    public final String uiName() {
        return name;
    }

    public final void setProgress(float fraction) {
        progress = fraction;
        sink.onProgressChanged(fraction);
    }

    public final void selectTab(int index) {
        sink.onTabSelected(index);
    }

    public final void selectPage(int index) {
        sink.onTabSelected(index);
    }

    public final void skip(boolean forward) {
        sink.onSkip(forward);
    }

    /** The primary action of a remote's command: play or pause. */
    public final void performPrimaryAction() {
        sink.onPlayPause();
    }

    /** The secondary action of a remote's command: opens or closes the extension panel. */
    public final void performSecondaryAction() {
        sink.onToggleExtension();
    }

    /** A remote's back or forward command: one seek tap in that direction. */
    public final void navigate(boolean forward) {
        sink.onSeekTap(forward);
    }

    /** The upsell banner tapped: the view model records its appear, then sends its click and its connection. */
    public final void upsellTap() {
        sink.onUpsellClicked();
        sink.onUpsellConnect();
    }

    public final void retry() {
        sink.retry();
    }

    public final void refresh() {
        sink.refreshState();
    }

    public final void setCaptionsEnabled(boolean enabled) {
        listState.captionsEnabled = enabled;
        listState.refresh();
    }

    /** Sends focus back to the first chip. */
    public final void resetFocus() {
        focusTargets.firstChip.requestFocus();
    }

    /** Opens the up-next queue over the screen. */
    public final void expand() {
        sink.onQueueOpen();
    }

    /** The screen starts: the view model becomes active. */
    public final void start() {
        sink.setActive(true);
    }

    /** The screen pauses: the view model is no longer visible. */
    public final void pause() {
        sink.setVisible(false);
    }

    /** The screen stops: the view model is no longer active. */
    public final void stop() {
        sink.setActive(false);
    }

    /** Cancels a seek hold in progress without seeking. */
    public final void cancel() {
        sink.cancelSeekHold();
    }

    /** Clears the screen's transient states: visual, content, safe area, progress and pill. */
    public final void reset() {
        visual.setValue(null);
        contentState.setValue(null);
        safeArea.setValue(null);
        progress = 0f;
        pill = 0;
    }

    /** Closes the extension panel: Now Playing shows its player again. */
    public final void close() {
        sink.onShowPlayer();
    }
}
