package unnamed;

import java.util.Objects;

/**
 * The docked mini player as Now Playing shows it (NpStatus.dockedPlayer, PlaybackService's
 * MiniPlayerState): the item's title, subtitle and art, whether it is paused, whether its play
 * toggle and next button are enabled, whether it is shown, and whether it has a progress line.
 */
public final class SpeedState {
    public final String title;
    public final String subtitle;
    public final String artUrl;
    public final boolean paused;
    public final boolean toggleEnabled;
    public final boolean nextEnabled;
    public final boolean visible;
    public final boolean hasProgress;

    public SpeedState(String title, String subtitle, String artUrl, boolean paused, boolean toggleEnabled,
            boolean nextEnabled, boolean visible, boolean hasProgress) {
        this.title = title;
        this.subtitle = subtitle;
        this.artUrl = artUrl;
        this.paused = paused;
        this.toggleEnabled = toggleEnabled;
        this.nextEnabled = nextEnabled;
        this.visible = visible;
        this.hasProgress = hasProgress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpeedState)) {
            return false;
        }
        SpeedState that = (SpeedState) other;
        return Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(artUrl, that.artUrl) && paused == that.paused && toggleEnabled == that.toggleEnabled
                && nextEnabled == that.nextEnabled && visible == that.visible && hasProgress == that.hasProgress;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(title, subtitle, artUrl, paused, toggleEnabled, nextEnabled, visible, hasProgress);
    }
}
