/*
 * Function reference that wraps SystemClock.elapsedRealtime as a no-argument Function0, shared as
 * ELAPSED_REALTIME. invoke returns milliseconds since boot, boxed as a Long.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;
import android.os.SystemClock;

public final class ElapsedRealtimeFunction2 extends FunctionReferenceImpl implements Function0 {

    /**
     * Arity 0 and the "()J" signature describe a method that takes no arguments and returns a
     * long.
     */
    public static final ElapsedRealtimeFunction2 ELAPSED_REALTIME = new ElapsedRealtimeFunction2(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    @Override
    public final Object invoke() {
        return SystemClock.elapsedRealtime();
    }

    public ElapsedRealtimeFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
