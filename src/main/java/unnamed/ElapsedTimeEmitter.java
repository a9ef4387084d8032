/*
 * Coroutine body that, when sendEvent is set, passes the stored start time and the current
 * elapsed-realtime clock to the two-argument function held in timerFlow. invoke builds a fresh
 * copy through create and runs it at once, and create copies all three fields into that copy.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.os.SystemClock;

public final class ElapsedTimeEmitter extends SuspendLambda implements Function2 {
    public final long startTime;
    public final MutableValue timerFlow;
    public final boolean sendEvent;

    public ElapsedTimeEmitter(boolean sendEvent, MutableValue timerFlow, long startTime, Continuation continuation) {
        super(2, continuation);
        this.sendEvent = sendEvent;
        this.timerFlow = timerFlow;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive as (scope, continuation), but create takes them the other way round,
        // continuation first.
        ElapsedTimeEmitter elapsedTimeEmitter = (ElapsedTimeEmitter) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        elapsedTimeEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ElapsedTimeEmitter(this.sendEvent, this.timerFlow, this.startTime, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        // Runs once per invocation with no suspension; both times are boxed Longs taken from
        // SystemClock's milliseconds-since-boot clock.
        if (this.sendEvent) {
            ((Function2) this.timerFlow.getValue()).invoke(new Long(this.startTime), new Long(SystemClock.elapsedRealtime()));
        }
        return Unit.INSTANCE;
    }
}
