package unnamed;

/**
 * A native object the bindings wrap; TelemetryTouchOutcome is one.
 */
public interface NativeObject {
}
