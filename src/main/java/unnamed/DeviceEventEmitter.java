/*
 * Turns each UPL metric into a new empty event for the subclass's emit, ignoring the metric's
 * contents.
 */
package unnamed;

public abstract class DeviceEventEmitter implements MetricEmitter {
    public static final String TAG = "DeviceEventEmitter";

    public abstract void emit(UplMetricEvent event);

    @Override
    public void emitUplMetric(UplMetric metric) {
        emit(new UplMetricEvent());
    }
}
