/*
 * Deferred metrics action whose behaviour depends on which constructor built it. Type 0 passes
 * skill, device and locale strings, the success flag of an AvsResult and the timestamp to a native
 * core function, then dispatches each returned OperationalEvent to the Scope sink. Type 1 runs
 * only when an enabled check returns true. It then ends a start measurement from the tracker's
 * state, using two metric names, the timestamp and a flag, and dispatches the resulting event, if
 * there is one, through the tracker's source.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.ListOfMd2Converter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.TelemetryStartMetrics;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.List;

public final class MetricsReporter implements Function0 {
    /**
     * The fields are typed Object because the two kinds store different things. For type 1,
     * skillId, deviceId, locale, metrics and sink hold, in that order, the enabled check, the
     * tracker, the first key, the flag supplier and the second key.
     */
    public final Object skillId;
    public final Object deviceId;
    public final Object locale;
    public final Object metrics;
    public final long timestamp;
    public final Object sink;

    public final int type;

    public MetricsReporter(Function0 skillId, PlaybackTracker deviceId, MetricKey locale,
    long timestamp, Function0 metrics, MetricKey sink){
        this.type = 1;
        this.skillId = skillId;
        this.deviceId = deviceId;
        this.locale = locale;
        this.timestamp = timestamp;
        this.metrics = metrics;
        this.sink = sink;
    }

    @Override
    public Object invoke() {
        switch (this.type) {
            case 0:
                final String skillId = (String) this.skillId;
                final String deviceId = (String) this.deviceId;
                final String locale = (String) this.locale;
                final AvsResult metrics = (AvsResult) this.metrics;
                final Scope sink = (Scope) this.sink;
                final long timestamp = this.timestamp;
                // The boolean crosses into the native call as a byte: 1 for success, 0 otherwise.
                final boolean value = metrics.success;

                final UniffiRustCallStatus status = new UniffiRustCallStatus();
                final RustBuffer.ByValue response = UniffiLib.INSTANCE
                        .uniffi_music_and_more_core_fn_func_skill_connection_metrics(
                                StringConverter2.INSTANCE.lowerString(skillId),
                                StringConverter2.INSTANCE.lowerString(deviceId),
                                StringConverter2.INSTANCE.lowerString(locale),
                                (byte) (value ? 1 : 0),
                                timestamp,
                                status
                );
                // The status that the native call fills in is checked before the returned buffer
                // is lifted into events.
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);

                List<OperationalEvent> events = (List) ListOfMd2Converter.INSTANCE.lift(response);
                // Events are dispatched in list order; an empty list dispatches nothing.
                for (OperationalEvent event : events) {
                    sink.dispatchResult(event);
                }
                return Unit.INSTANCE;

            default:
                Function0 enabledCheck = (Function0) this.skillId;
                PlaybackTracker tracker = (PlaybackTracker) this.deviceId;
                MetricKey firstKey = (MetricKey) this.locale;
                Function0 flag = (Function0) this.metrics;
                MetricKey secondKey = (MetricKey) this.sink;
                // The check must return a non-null Boolean, because unboxing null throws. When it
                // returns false nothing else runs, and the flag supplier is never invoked.
                if ((Boolean) enabledCheck.invoke()) {
                    TelemetryStartMetrics metricsState = tracker.state();
                    String firstName = CoreBindingsKt.metricName(firstKey);
                    boolean flagValue = (Boolean) flag.invoke();
                    String secondName = CoreBindingsKt.metricName(secondKey);
                    OperationalEvent event = metricsState.end(firstName, this.timestamp, flagValue, secondName);
                    // When end returns null, nothing is dispatched.
                    if (event != null){
                        tracker.source.dispatchResult(event);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public MetricsReporter(String skillId, String deviceId, String locale, AvsResult metrics, long timestamp, Scope sink){
        this.type = 0;
        this.skillId = skillId;
        this.deviceId = deviceId;
        this.locale = locale;
        this.metrics = metrics;
        this.timestamp = timestamp;
        this.sink = sink;
    }
}
