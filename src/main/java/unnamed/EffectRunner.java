package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.TelemetryUpsellHandle;
import com.amazon.audiohome.core.TelemetryVideoBackground;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import java.util.Objects;
import com.amazon.audiohome.core.OncePerImpressionTelemetry;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Now Playing's effects: the view model hands its BI and telemetry actions (ActionTask,
 * TelemetryAction, UpsellAction) to the telemetry scope, and they keep their state here: the
 * video-background and upsell telemetry handles, made on first use, the extension tab whose
 * impression was reported last, the impression session of the item shown (TelemetryState) and
 * the values the click events carry (alarm chip positions, scrub position, media list shown).
 */
public final class EffectRunner {
    /** The BI page of the Now Playing screen. */
    public static final BiPage PAGE = nowPlayingPage();

    public final Scope scope;
    public final boolean visible;
    public TelemetryVideoBackground telemetry;
    public TelemetryUpsellHandle upsellHandle;
    public String previous;
    /** The key of the media list whose view is reported (null when none is shown). */
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);
    /** The impression state of the current session. */
    public final TelemetryState state = new TelemetryState();
    /** The selections reported in this session. */
    public final LinkedHashSet selections = new LinkedHashSet();
    /** The alarm chips shown (pairs of action id and label), in screen order. */
    public volatile List alarmChips = Collections.emptyList();
    /** The scrub position in percent, read when the scrub event goes out. */
    public volatile IntText scrub = new IntText(0);
    /** The item whose upsell was tracked last. */
    public NowPlaying upsellRequest;
    /** The item of the current impression session. */
    public NowPlaying activeRequest;
    /** The item and action a reset left pending. */
    public NowPlaying pendingTrack;
    public PlayerAction pendingAction;
    /** The item of the last click event. */
    public NowPlaying lastRequest;
    /** The audio item and carousel row whose appearance was reported last. */
    public String lastAudioId;
    public Row lastTile;
    /** The track and row pairs ("track|row") whose carousel appearance was reported. */
    public final HashSet seen = new HashSet();
    /** Reports the rows a page shows (SuspendActionRunner 15) to BI on the scope. */
    public final ContentIndex impressions;

    public EffectRunner(Scope scope, boolean visible) {
        this.scope = scope;
        this.visible = visible;
        this.impressions = new ContentIndex(scope);
    }

    private static BiPage nowPlayingPage() {
        BiPage page = new BiPage();
        page.pageId = "NowPlaying";
        return page;
    }

    /** The page key the BI events of an item carry. */
    public static String pageKey(NowPlaying item) {
        return CoreBindingsKt.pageKey(item);
    }

    /** The positions of the alarm actions among the alarm chips shown (-1 when not shown). */
    public AlarmChipIndices currentState() {
        return AlarmChipIndices.of(this.alarmChips);
    }

    public IntText getScrub() {
        return this.scrub;
    }

    /** Reports a click on an action of the item's card; play marks a click that starts playback. */
    public void applyAction(NowPlaying item, boolean play, PlayerAction action, int index) {
        this.lastRequest = item;
        this.scope.dispatchListener(CoreBindingsKt.biNowPlayingClick(NowPlayingBiEvent.of(item), "NowPlayingCoreItem",
                CoreBindingsKt.npUiName(PlayerAction.SUBGROUP_CARD), CoreBindingsKt.npUiName(action),
                new IntText(index), play ? BiActionType.PLAY : null));
    }

    /** Reports a click on the extension tab the core named. */
    public void applyTab(NowPlaying item, String tab) {
        this.lastRequest = item;
        this.scope.dispatchListener(CoreBindingsKt.biNowPlayingClick(NowPlayingBiEvent.of(item), "NowPlayingCoreItem",
                CoreBindingsKt.npUiName(PlayerAction.SUBGROUP_EXTENSIONS), tab, null, null));
    }

    /** Reports a click on an element of the screen, with its value if it has one. */
    public void dispatch(NowPlaying item, String element, PlayerAction action, IntText value) {
        this.lastRequest = item;
        this.scope.dispatchListener(CoreBindingsKt.biNowPlayingClick(NowPlayingBiEvent.of(item), element, null,
                CoreBindingsKt.npUiName(action), value, null));
    }

    /** Leaves the track and action pending; unless keep, the session's selections are dropped. */
    public void reset(NowPlaying track, PlayerAction action, boolean keep) {
        this.pendingTrack = track;
        this.pendingAction = action;
        if (!keep) {
            this.selections.clear();
        }
    }

    /**
     * Starts a new impression session when the item's page differs from the current session's: the
     * old telemetry is closed and the impression records are dropped.
     */
    public void ensureSession(NowPlaying request) {
        NowPlaying active = this.activeRequest;
        if (active != null && request != null && Intrinsics.areEqual(pageKey(active), pageKey(request))) {
            return;
        }
        this.activeRequest = request;
        TelemetryState state = this.state;
        OncePerImpressionTelemetry old = (OncePerImpressionTelemetry) state.telemetry;
        if (old != null) {
            old.close();
        }
        state.telemetry = new OncePerImpressionTelemetry();
        ((HashMap) state.sentImpressions).clear();
        state.lastImpression = null;
        ((HashMap) state.counts).clear();
        ((HashSet) state.keys).clear();
    }

    /** Tracks the item whose upsell is shown, in its impression session. */
    public void track(NowPlaying item) {
        ensureSession(item);
        NowPlaying tracked = this.upsellRequest;
        this.upsellRequest = item;
        // Another item's upsell counts its first show again: the appear telemetry is told of it.
        if (upsellHandle != null && (tracked == null || !Intrinsics.areEqual(pageKey(tracked), pageKey(item)))) {
            StringConverter3 strings = StringConverter3.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryupsellappear_item(upsellHandle.cloneHandle(),
                    strings.lower(Objects.toString(item.packageName, "")), strings.lower(Objects.toString(item.audioItemId, "")),
                    strings.lower(Objects.toString(item.playbackSessionId, "")), status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        }
    }
}
