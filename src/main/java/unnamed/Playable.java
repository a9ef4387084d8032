package unnamed;

/**
 * Sample source for playback: readiness check, reads into the given holders, time-based skipping
 * and reporting of pending errors.
 */
public interface Playable {
    boolean isReady();

    int readData(FormatSlot formatHolder, SampleBuffer buffer, int readFlags);

    void maybeThrowError();

    int skipData(long time);
}
