/*
 * Single-method callback through which UplMetric values are handed to an implementer.
 */
package unnamed;

public interface MetricEmitter {
    void emitUplMetric(UplMetric metric);
}
