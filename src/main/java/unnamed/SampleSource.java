/*
 * Contract for a source that reports readiness, buffered and current time, reads samples for a
 * load request and seeks in microseconds.
 */
package unnamed;

public interface SampleSource {
    boolean isReady();

    long getBufferedUs();

    boolean readSample(LoadRequest request);

    long getPositionUs();

    void seekUs(long positionUs);
}
