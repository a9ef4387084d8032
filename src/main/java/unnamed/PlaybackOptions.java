/*
 * Holds a set of playback options in public mutable fields and compares them by value. equals and
 * hashCode cover all twenty-four fields, so two instances with the same contents are
 * interchangeable as map keys or set members. The constructor fills only the eighteen typed
 * fields; the six Object fields start null and are assigned directly.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class PlaybackOptions {
    /**
     * No constructor sets these six fields, yet equals and hashCode include them. Two instances
     * built from identical constructor arguments are equal only while these fields also match, for
     * example while both are still null.
     */
    public Object sourceId;
    public Object contextId;
    public Object mode;
    public Object format;
    public Object startIndex;
    public Object pageSize;
    public PlaybackMode primaryMode;
    public PlaybackMode secondaryMode;
    public boolean autoPlay;
    public boolean muted;
    public PlaybackMode fadeMode;
    public PlaybackMode normalizeMode;
    public SleepTimer sleepTimer;
    public boolean gapless;
    public boolean crossfade;
    public boolean resumeOnCall;
    public Equalizer equalizer;
    public boolean loudnessEnabled;
    public boolean repeatEnabled;
    public boolean shuffleEnabled;
    public int bufferSizeSec;
    public boolean captionsEnabled;
    public boolean highQuality;
    public boolean downloadOnWifi;

    /**
     * Copies each argument into its field without checks: null is kept for the mode, timer and
     * equalizer references, and bufferSizeSec is stored as given, even when zero or negative.
     */
    public PlaybackOptions(PlaybackMode primaryMode, PlaybackMode secondaryMode, boolean autoPlay, boolean muted, PlaybackMode fadeMode, PlaybackMode normalizeMode, SleepTimer sleepTimer, boolean gapless, boolean crossfade, boolean resumeOnCall, Equalizer equalizer, boolean loudnessEnabled, boolean repeatEnabled, boolean shuffleEnabled, int bufferSizeSec, boolean captionsEnabled, boolean highQuality, boolean downloadOnWifi) {
        this.primaryMode = primaryMode;
        this.secondaryMode = secondaryMode;
        this.autoPlay = autoPlay;
        this.muted = muted;
        this.fadeMode = fadeMode;
        this.normalizeMode = normalizeMode;
        this.sleepTimer = sleepTimer;
        this.gapless = gapless;
        this.crossfade = crossfade;
        this.resumeOnCall = resumeOnCall;
        this.equalizer = equalizer;
        this.loudnessEnabled = loudnessEnabled;
        this.repeatEnabled = repeatEnabled;
        this.shuffleEnabled = shuffleEnabled;
        this.bufferSizeSec = bufferSizeSec;
        this.captionsEnabled = captionsEnabled;
        this.highQuality = highQuality;
        this.downloadOnWifi = downloadOnWifi;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackOptions)) {
            return false;
        }
        PlaybackOptions that = (PlaybackOptions) other;
        // Objects.equals is null-safe and boxes the primitives, so the booleans and bufferSizeSec
        // compare by value and the object fields compare through their own equals. The chain stops
        // at the first mismatch.
        return Objects.equals(sourceId, that.sourceId)
                && Objects.equals(contextId, that.contextId)
                && Objects.equals(mode, that.mode)
                && Objects.equals(format, that.format)
                && Objects.equals(startIndex, that.startIndex)
                && Objects.equals(pageSize, that.pageSize)
                && Objects.equals(primaryMode, that.primaryMode)
                && Objects.equals(secondaryMode, that.secondaryMode)
                && Objects.equals(autoPlay, that.autoPlay)
                && Objects.equals(muted, that.muted)
                && Objects.equals(fadeMode, that.fadeMode)
                && Objects.equals(normalizeMode, that.normalizeMode)
                && Objects.equals(sleepTimer, that.sleepTimer)
                && Objects.equals(gapless, that.gapless)
                && Objects.equals(crossfade, that.crossfade)
                && Objects.equals(resumeOnCall, that.resumeOnCall)
                && Objects.equals(equalizer, that.equalizer)
                && Objects.equals(loudnessEnabled, that.loudnessEnabled)
                && Objects.equals(repeatEnabled, that.repeatEnabled)
                && Objects.equals(shuffleEnabled, that.shuffleEnabled)
                && Objects.equals(bufferSizeSec, that.bufferSizeSec)
                && Objects.equals(captionsEnabled, that.captionsEnabled)
                && Objects.equals(highQuality, that.highQuality)
                && Objects.equals(downloadOnWifi, that.downloadOnWifi);
    }

    @Override
    public int hashCode() {
        // Objects.hash starts at 1 and folds each field in as 31 * result + hash, with null as 0
        // and booleans as 1231 or 1237. It agrees with equals only while both cover the same
        // fields. Changing a field after the instance is stored in a hash-based collection changes
        // this value, and the entry can no longer be found.
        return Objects.hash(sourceId, contextId, mode, format, startIndex, pageSize, primaryMode, secondaryMode, autoPlay, muted, fadeMode, normalizeMode, sleepTimer, gapless, crossfade, resumeOnCall, equalizer, loudnessEnabled, repeatEnabled, shuffleEnabled, bufferSizeSec, captionsEnabled, highQuality, downloadOnWifi);
    }
}
