package unnamed;

import java.util.Locale;

/** Durations as Now Playing labels them (up-next rows, the scrub bubble): m:ss, or h:mm:ss from an hour. */
public final class DurationFormat {
    private DurationFormat() {
    }

    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(millis, 0L) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds / 60L) % 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%d:%02d", minutes, seconds);
    }
}
