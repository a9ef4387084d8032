/*
 * Exposes SystemClock.elapsedRealtime as a Kotlin zero-argument function reference, with
 * ELAPSED_REALTIME as the shared instance.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;
import android.os.SystemClock;

public final class ElapsedRealtimeClock2 extends FunctionReferenceImpl implements Function0 {
    /**
     * Arity 0 and the JVM signature elapsedRealtime()J describe the referenced static method,
     * which takes no arguments and returns a long.
     */
    public static final ElapsedRealtimeClock2 ELAPSED_REALTIME = new ElapsedRealtimeClock2(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    public ElapsedRealtimeClock2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // unnamed.CoreLoadable
    public final Object invoke() {
        // Reads the clock on every call and boxes the milliseconds since boot.
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
