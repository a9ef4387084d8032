package unnamed;

/**
 * Takes timed float samples along one axis.
 */
public interface FloatSink {
    void accept(long time, float value);
}
