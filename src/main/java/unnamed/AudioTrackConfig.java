/*
 * Holds the parameters for one Android AudioTrack and builds the track from them. createTrack
 * calls buildTrack, which uses AudioTrack.Builder on API 29 and above, the attributes-and-format
 * constructor on API 21 to 28, and the stream-type constructor below that. createTrack then checks
 * the new track's state. Construction exceptions and any state other than 1 are turned into a
 * TrackInitException, and the exception records whether offloadMode was 1.
 */
package unnamed;

import androidx.media3.common.util.Util;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public final class AudioTrackConfig {
    public final TrackFormat format;
    public final int sampleRate;
    public final int offloadMode;
    public final int channelCount;
    public final int encoding;
    public final int channelConfig;
    public final int channelMask;
    public final int bufferSize;
    public final ProcessorChain sessionSettings;
    public final boolean offloadEnabled;
    public final boolean spatialEnabled;
    public final boolean useUsageMode;

    /**
     * Arguments are stored by position, not by parameter name. The third argument goes to
     * offloadMode, the fourth to channelCount, the fifth to encoding, the seventh to channelMask
     * and the eighth to bufferSize, so callers must pass values in field order.
     */
    public AudioTrackConfig(TrackFormat format, int sampleRate, int channelCount, int encoding, int channelMask, int channelConfig, int bufferSize, int i, ProcessorChain processorChain, boolean z, boolean z2, boolean z3) {
        this.format = format;
        this.sampleRate = sampleRate;
        this.offloadMode = channelCount;
        this.channelCount = encoding;
        this.encoding = channelMask;
        this.channelConfig = channelConfig;
        this.channelMask = bufferSize;
        this.bufferSize = i;
        this.sessionSettings = processorChain;
        this.offloadEnabled = z;
        this.spatialEnabled = z2;
        this.useUsageMode = z3;
    }

    public static AudioAttributes createAttributes(AudioAttributesSpec ptsPair, boolean useUsageMode) {
        // When useUsageMode is set, the spec is ignored and fixed attributes are built. Otherwise
        // the platform attributes come from the spec's conversion.
        if (useUsageMode) {
            return new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
        }
        return (AudioAttributes) ptsPair.toPlatform().audioAttributes;
    }

    public final AudioTrack createTrack(AudioAttributesSpec ptsPair, int sessionId) {
        AudioTrack buildTrack;
        int i;
        int i2 = this.offloadMode;
        boolean z = true;
        try {
            // Only IllegalArgumentException and UnsupportedOperationException from construction
            // are wrapped. Any other exception propagates unchanged.
            buildTrack = buildTrack(ptsPair, sessionId);
        } catch (IllegalArgumentException | UnsupportedOperationException e) {
            // z stays true only when offloadMode is 1. It tells the exception whether offloaded
            // playback was requested.
            if (i2 != 1) {
                z = false;
            }
            throw new TrackInitException(0, this.encoding, this.channelConfig, this.bufferSize, this.format, z, e);
        }
        i = buildTrack.getState();
        if (i != 1) {
            try {
                // A track that failed to initialize is released before throwing, and any error
                // from release is swallowed so that the TrackInitException, carrying the observed
                // state, is what reaches the caller.
                buildTrack.release();
            } catch (Exception unused) {
            }
            if (i2 != 1) {
                z = false;
            }
            throw new TrackInitException(i, this.encoding, this.channelConfig, this.bufferSize, this.format, z, null);
        }
        return buildTrack;
    }

    public final AudioTrack buildTrack(AudioAttributesSpec ptsPair, int sessionId) {
        int i = Util.SDK_INT;
        boolean z = this.useUsageMode;
        int i2 = this.encoding;
        int i3 = this.channelMask;
        int i4 = this.channelConfig;
        // All three branches pass the fields in the same roles. The encoding field is the first
        // argument to getAudioFormat, channelConfig the second and channelMask the third.
        if (i >= 29) {
            AudioFormat p = Util.getAudioFormat(i2, i4, i3);
            AudioAttributes createAttributes = createAttributes(ptsPair, z);
            // Offloaded playback is requested only when offloadMode is 1. The transfer mode passed
            // is 1.
            return new AudioTrack.Builder().setAudioAttributes(createAttributes).setAudioFormat(p).setTransferMode(1).setBufferSizeInBytes(this.bufferSize).setSessionId(sessionId).setOffloadedPlayback(this.offloadMode == 1).build();
        }
        if (i >= 21) {
            AudioAttributes createAttributes2 = createAttributes(ptsPair, z);
            AudioFormat p2 = Util.getAudioFormat(i2, i4, i3);
            int i5 = this.bufferSize;
            return new AudioTrack(createAttributes2, p2, i5, 1, sessionId);
        }
        // A session id of 0 uses the constructor that takes no session id. Any other id is passed
        // through.
        if (sessionId == 0) {
            return new AudioTrack(3, i2, i4, i3, this.bufferSize, 1);
        }
        return new AudioTrack(3, i2, i4, i3, this.bufferSize, 1, sessionId);
    }
}
