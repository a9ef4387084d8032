/*
 * Holds base state and helpers shared by renderers. enable installs a stream, its formats and an
 * offset; readSource reads from that stream and shifts sample times and format subsample offsets
 * by streamOffset. createRendererException builds an error that includes the format support level.
 * readingPositionUs tracks the furthest time read, with Long.MIN_VALUE meaning the stream has been
 * read to its end. Subclasses supply format support, name, readiness, release and rendering, and
 * may override the empty lifecycle hooks.
 */
package unnamed;

public abstract class RendererBase implements RendererInterface {
    public PlayerIdentity playerId;

    public int state;
    public Playable stream;
    public TrackFormat[] formats;
    public long streamOffset;
    public long readOffset;
    public boolean streamEnded;
    public boolean recovering;
    public final int trackType;
    public final ConfigPayload formatHolder;
    public long readingPositionUs;
    public androidx.media3.common.Timeline timeline;
    public ClockSource mediaClock;

    public RendererSetup configuration;
    public int index;
    public SessionKey drmSession;
    public final Object lock = new Object();

    public abstract void onPositionReset(long positionUs, boolean joining);
    public void onReset() {}

    public void onEnable(boolean mayRenderStartOfStream, boolean releaseOutputBuffer) {}

    public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) {}

    public void onStarted() {}
    public void onStopped() {}
    public void onDisabled() {}
    @Override
    public void handleMessage(int messageType, Object message) {}
    public PositionClock getMediaClock() {
        return null;
    }

    public final RendererException createRendererException(Exception cause, TrackFormat format, boolean isRecoverable, int errorCode) {
        int fGet;
        found: {
            // recovering stops re-entry: if supportsFormat itself leads to another
            // createRendererException call, that nested call skips the check and reports support
            // 4.
            if (format != null && !this.recovering) {
                this.recovering = true;
                int support;
                try {
                    // lets the checked exception be caught below
                    if (false) {
                        throw (RendererException) null;
                    }
                    // A RendererException from supportsFormat becomes support 4 instead of
                    // propagating; any other throwable resets recovering and is rethrown.
                    support = supportsFormat(format);
                } catch (RendererException unused) {
                    this.recovering = false;
                    fGet = 4;
                    break found;
                } catch (Throwable th) {
                    this.recovering = false;
                    throw th;
                }
                // Only the low three bits of the support value are kept. For example, 19 (binary
                // 10011) gives 3.
                fGet = support & 7;
                this.recovering = false;
                break found;
            }
            fGet = 4;
        }
        // A null format always reports support 4.
        return new RendererException(1, cause, errorCode, getName(), this.index, format, format == null ? 4 : fGet, isRecoverable);
    }

    public void onEnabled() {
    }

    public RendererBase(int trackType) {
        this.trackType = trackType;
        this.formatHolder = new ConfigPayload(27, (byte) 0);
        // Starts at Long.MIN_VALUE, so hasReadStreamToEnd is true and the first enable takes its
        // positionUs.
        this.readingPositionUs = Long.MIN_VALUE;
        this.timeline = androidx.media3.common.Timeline.EMPTY;
    }

    public int getCapabilities() {
        return 0;
    }

    public static int combineCapabilities(int formatSupport, int adaptiveSupport, int isolationEncryptedSupport, int hardwareDecodeSupport) {
        // Bit 128 is always set in the result, whatever the inputs.
        return formatSupport | adaptiveSupport | isolationEncryptedSupport | 128 | hardwareDecodeSupport;
    }

    public static boolean isAdaptiveSupported(int i, boolean encryptedMode) {
        // Uses the low three bits: 4 always passes, and 3 passes only when encryptedMode is true.
        // For example, 12 & 7 = 4 gives true.
        int i2i = i & 7;
        return i2i == 4 || (encryptedMode && i2i == 3);
    }

    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    public final int readSource(ConfigPayload formatHolder, InputBuffer inputBuffer, int readFlags) {
        int dataSource = this.stream.readData(formatHolder, inputBuffer, readFlags);
        // In the -4 case the buffer holds the read result, and in the -5 case formatHolder holds a
        // format; any other result is returned unchanged.
        if (dataSource == -4) {
            // Flag 4 sets readingPositionUs to Long.MIN_VALUE, so hasReadStreamToEnd becomes true;
            // -4 is passed on only when streamEnded is set, and -3 is returned otherwise.
            if (inputBuffer.isFlagSet(4)) {
                this.readingPositionUs = Long.MIN_VALUE;
                return this.streamEnded ? -4 : -3;
            }
            // For example, timeUs 1000 with streamOffset 500 becomes 1500, and readingPositionUs
            // rises to 1500 if it was lower.
            long j = inputBuffer.timeUs + this.streamOffset;
            inputBuffer.timeUs = j;
            this.readingPositionUs = Math.max(this.readingPositionUs, j);
        } else if (dataSource == -5) {
            TrackFormat format = (TrackFormat) formatHolder.format;
            format.getClass();
            long j2 = format.subsampleOffsetUs;
            // A subsample offset of Long.MAX_VALUE is not shifted, and the format stays as read.
            if (j2 == Long.MAX_VALUE) {
                return dataSource;
            }
            TrackFormatBuilder builderBuildUpon = format.buildUpon();
            builderBuildUpon.subsampleOffsetUs = j2 + this.streamOffset;
            // The shifted offset goes into a new TrackFormat built through buildUpon, which
            // replaces the holder's format.
            formatHolder.format = new TrackFormat(builderBuildUpon);
            return dataSource;
        }
        return dataSource;
    }

    public abstract void onStreamChanged(TrackFormat[] formats, long startPositionUs, long offsetUs);

    public final void enable(TrackFormat[] formats, Playable stream, long positionUs, long offsetUs, KeyedItem mediaPeriodId) {
        // enable requires streamEnded to be false.
        ModifierUtils.checkState(!this.streamEnded);
        this.stream = stream;
        // Only a Long.MIN_VALUE position is replaced, so a position already read further is kept.
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = positionUs;
        }
        this.formats = formats;
        this.streamOffset = offsetUs;
        onStreamChanged(formats, positionUs, offsetUs);
    }

    public final void resetStream() {
        boolean z;
        if (this.state == 0) {
            z = true;
        } else {
            z = false;
        }
        // resetStream is allowed only while state is 0.
        ModifierUtils.checkState(z);
        this.formatHolder.clear();
        onReset();
    }

    public abstract int supportsFormat(TrackFormat format);

    public abstract String getName();

    public abstract boolean isEnded();

    public abstract boolean isReady();

    public abstract void onRelease();

    public abstract void render(long positionUs, long elapsedRealtimeUs);
}
