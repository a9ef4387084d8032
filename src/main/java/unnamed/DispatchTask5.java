/*
 * Runnable whose four untyped slots are cast according to kind: 0 forwards a canceled load to a
 * media source listener, and any other value runs a traced load step. A kind that does not match
 * the slot types fails with ClassCastException when run.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.os.Trace;
import android.util.Log;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

/** Runs one of two deferred tasks; {@link #kind} selects which. */
public final class DispatchTask5 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchTask5(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                MediaSourceEventListener.EventDispatcher config = (MediaSourceEventListener.EventDispatcher) first;
                MediaSourceEventListener loadEventListener = (MediaSourceEventListener) second;
                LoadEventInfo key = (LoadEventInfo) third;
                MediaLoadData log = (MediaLoadData) fourth;
                int configKind = config.windowIndex;
                // The listener gets the dispatcher's window index and media period id along with
                // the load info and media data.
                loadEventListener.onLoadCanceled(configKind, config.mediaPeriodId, key, log);
                return;
            default:
                Function0 coreLoadable = (Function0) first;
                AppDependencies core = (AppDependencies) second;
                Function0 coreLoadable2 = (Function0) third;
                Runnable afterCoreLoad = (Runnable) fourth;

                // The section is ended in finally, so it closes even when the load throws.
                Trace.beginSection("AH.coreLoad");
                try {
                    coreLoadable.invoke();
                } catch (LinkageError e) {
                    // A native library that fails to link is tolerated.
                } catch (Exception e) {
                    // The failure is logged only when handleError returns false, and the log
                    // carries the exception's class name only.
                    if (!core.handleError("telemetry thread start", e)) {
                        Log.w("AudioHome.Telemetry", "core load: " + e.getClass().getSimpleName());
                    }
                } finally {
                    Trace.endSection();
                    // The third slot runs after the section ends, whether or not the load threw.
                    coreLoadable2.invoke();
                }
                // Skipped when an Error other than LinkageError escapes the load, since only the
                // two catch clauses let control reach this line.
                afterCoreLoad.run();
                return;
        }
    }
}
