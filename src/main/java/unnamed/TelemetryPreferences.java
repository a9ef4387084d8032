package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The preferences the telemetry ids are saved in, opened on first read. */
public final class TelemetryPreferences {
    public final Lazy preferences;

    public TelemetryPreferences(Context context) {
        this.preferences = LazyKt.lazy(() -> context.getSharedPreferences("telemetry", Context.MODE_PRIVATE));
    }
}
