package unnamed;

/**
 * Receives the metric batches the native core emits.
 */
public interface MetricsSink {
    void emit();
}
