package unnamed;

import kotlinx.collections.immutable.ImmutableList;
import com.amazon.audiohome.video.services.pqm.model.enums.MediaCategoryTypeInternal;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Now Playing screen's state, as NowPlayingViewModel publishes it through its state flow: the
 * core's UI state of the item, the overlay shown over it, the media type, context, art size, speed,
 * badges, meta row, up-next queue, whether the video layer is active, the last lyrics/queue
 * message and the leave signal (a counter raised each time the screen must leave). The overlay
 * detail (2) is the device picker's state while it shows (DialogPresenter's sink); the slot the
 * view model never sets (11) stays null, as does the flag at 3.
 */
public final class NowPlayingScreenState {
    public final NpUiState npUi;
    public final UiState uiState;
    public final Object overlayDetail;
    public final boolean overlayShown;
    public final MediaCategoryTypeInternal mediaType;
    public final String contextId;
    public final int artWant;
    public final double speed;
    public final ImmutableList badges;
    public final MetaRow metaRow;
    public final QueueState queueState;
    public final Object queueDetail;
    public final boolean videoActive;
    public final Identifiable lyricsState;
    public final Integer leaveVersion;

    public NowPlayingScreenState(NpUiState npUi, UiState uiState, Object overlayDetail, boolean overlayShown,
            MediaCategoryTypeInternal mediaType, String contextId, int artWant, double speed, ImmutableList badges, MetaRow metaRow,
            QueueState queueState, Object queueDetail, boolean videoActive, Identifiable lyricsState,
            Integer leaveVersion) {
        this.npUi = npUi;
        this.uiState = uiState;
        this.overlayDetail = overlayDetail;
        this.overlayShown = overlayShown;
        this.mediaType = mediaType;
        this.contextId = contextId;
        this.artWant = artWant;
        this.speed = speed;
        this.badges = badges;
        this.metaRow = metaRow;
        this.queueState = queueState;
        this.queueDetail = queueDetail;
        this.videoActive = videoActive;
        this.lyricsState = lyricsState;
        this.leaveVersion = leaveVersion;
    }

    /** A copy with the given fields; bit i of keep set keeps field i of state instead. */
    public static NowPlayingScreenState copy(NowPlayingScreenState state, NpUiState npUi, UiState uiState,
            Object overlayDetail, boolean overlayShown, MediaCategoryTypeInternal mediaType, String contextId, double speed,
            ImmutableList badges, MetaRow metaRow, QueueState queueState, Object queueDetail, boolean videoActive,
            Identifiable lyricsState, Integer leaveVersion, int keep) {
        return new NowPlayingScreenState((keep & 1) != 0 ? state.npUi : npUi,
                (keep & 2) != 0 ? state.uiState : uiState,
                (keep & 4) != 0 ? state.overlayDetail : overlayDetail,
                (keep & 8) != 0 ? state.overlayShown : overlayShown,
                (keep & 16) != 0 ? state.mediaType : mediaType,
                (keep & 32) != 0 ? state.contextId : contextId,
                state.artWant,
                (keep & 128) != 0 ? state.speed : speed,
                (keep & 256) != 0 ? state.badges : badges,
                (keep & 512) != 0 ? state.metaRow : metaRow,
                (keep & 1024) != 0 ? state.queueState : queueState,
                (keep & 2048) != 0 ? state.queueDetail : queueDetail,
                (keep & 4096) != 0 ? state.videoActive : videoActive,
                (keep & 8192) != 0 ? state.lyricsState : lyricsState,
                (keep & 16384) != 0 ? state.leaveVersion : leaveVersion);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NowPlayingScreenState)) {
            return false;
        }
        NowPlayingScreenState other = (NowPlayingScreenState) obj;
        return Intrinsics.areEqual(this.npUi, other.npUi) && Intrinsics.areEqual(this.uiState, other.uiState)
                && Intrinsics.areEqual(this.overlayDetail, other.overlayDetail) && this.overlayShown == other.overlayShown
                && this.mediaType == other.mediaType && Intrinsics.areEqual(this.contextId, other.contextId)
                && this.artWant == other.artWant && Double.compare(this.speed, other.speed) == 0
                && Intrinsics.areEqual(this.badges, other.badges) && Intrinsics.areEqual(this.metaRow, other.metaRow)
                && Intrinsics.areEqual(this.queueState, other.queueState)
                && Intrinsics.areEqual(this.queueDetail, other.queueDetail) && this.videoActive == other.videoActive
                && Intrinsics.areEqual(this.lyricsState, other.lyricsState)
                && Intrinsics.areEqual(this.leaveVersion, other.leaveVersion);
    }

    @Override
    public final int hashCode() {
        Object[] fields = {npUi, uiState, overlayDetail, overlayShown, mediaType, contextId, artWant, speed, badges,
                metaRow, queueState, queueDetail, videoActive, lyricsState, leaveVersion};
        return java.util.Arrays.hashCode(fields);
    }

    @Override
    public final String toString() {
        return "NowPlayingScreenState(npUi=" + npUi + ", uiState=" + uiState + ", mediaType=" + mediaType
                + ", contextId=" + contextId + ", speed=" + speed + ", queueState=" + queueState + ", videoActive="
                + videoActive + ", lyricsState=" + lyricsState + ", leaveVersion=" + leaveVersion + ")";
    }
}
