package amazon.speech.simclient.metrics.recorder;

/**
 * Records metric records; its implementers declare no members of it.
 */
public interface MetricsRecorder {
}
