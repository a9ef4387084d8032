/*
 * Sends error and session-metadata entries to a time-sequence client that is created from a
 * ServiceProbe on the first logging call. Both methods stamp their entries with the current
 * wall-clock time and a fixed actor name before submitting them.
 */
package unnamed;

import kotlin.Lazy;
import android.os.Build;

import com.amazon.audiohome.player.EmpService;
import com.amazon.timesequencebuilder.api.TimeSequenceErrorEntry;
import com.amazon.timesequencebuilder.api.TimeSequenceSessionMetaEntry;
import com.amazon.timesequencebuilder.client.TimeSequenceBuilderClient;

public final class TimeSequenceLogger {
    public final Lazy clientLazy;

    public TimeSequenceLogger(EmpService empService) {
        ServiceProbe probe = new ServiceProbe(empService, 0);
        // NONE mode means the client is built without locking on first getValue, so the first
        // calls from different threads are not coordinated.
        this.clientLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, probe);
    }

    public final void logError(String str, String str2, String str3) {
        TimeSequenceBuilderClient timeSequenceBuilderClient = (TimeSequenceBuilderClient) this.clientLazy.getValue();
        TimeSequenceErrorEntry.Builder builder = new TimeSequenceErrorEntry.Builder();
        builder.segmentId(str);
        builder.actor("AudioHome");
        builder.timestamp(System.currentTimeMillis());
        builder.name(str2);
        builder.description(str3);
        // Every error logged here is marked as non-recoverable, whatever the caller passes.
        builder.recoverable(false);
        timeSequenceBuilderClient.submitEntry(builder.build());
    }

    public final void logSessionMeta(String str) {
        TimeSequenceBuilderClient timeSequenceBuilderClient = (TimeSequenceBuilderClient) this.clientLazy.getValue();
        TimeSequenceSessionMetaEntry.Builder builder = new TimeSequenceSessionMetaEntry.Builder();
        builder.segmentId(str);
        builder.actor("AudioHome");
        builder.timestamp(System.currentTimeMillis());
        builder.withMetadata("applicationName", "AudioHome");
        // The session metadata pairs a fixed application name with the platform's device model
        // string.
        builder.withMetadata("deviceModel", Build.MODEL);
        timeSequenceBuilderClient.submitEntry(builder.build());
    }
}
