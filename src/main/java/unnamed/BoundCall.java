package unnamed;

import kotlin.jvm.functions.Function0;

/** Zero-argument call bound to one receiver; the variant picks what invoke() reads from it. */
public final class BoundCall implements Function0 {
    public final int kind;
    public final Object receiver;

    public BoundCall(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                // The telemetry session id: the current instance id, read without building it.
                return ((TelemetryInstanceIds) receiver).instanceIdValue;
        }
    }
}
