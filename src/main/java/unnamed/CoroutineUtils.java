package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;
import androidx.compose.runtime.MonotonicFrameClockKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.YieldKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * kotlinx's suspend functions and job factories, and Compose's frame clock, for the compiled
 * suspend lambdas, which call them with their own continuation (Kotlin callers cannot reach the
 * kotlinx file classes). Each suspend call returns COROUTINE_SUSPENDED when it suspends.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    /** Lets the other coroutines of the dispatcher run first (kotlinx yield). */
    public static Object yieldNow(Continuation continuation) {
        return YieldKt.yield(continuation);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Object coroutineScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static Object collect(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    public static Object collectLatest(Flow flow, Function2 action, Continuation continuation) {
        return FlowKt.collectLatest(flow, action, continuation);
    }

    public static Object emit(FlowCollector collector, Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }

    /** Emits every element of the channel, consuming it (kotlinx's emitAll). */
    public static Object emitAll(FlowCollector collector, ReceiveChannel channel, Continuation continuation) {
        return FlowKt.emitAll(collector, channel, continuation);
    }

    /** Runs block with owner as its receiver while holding the mutex at the given priority. */
    public static Object mutateWith(MutatorMutex mutex, Object owner, MutatePriority priority, Function2 block, Continuation continuation) {
        return mutex.mutateWith(owner, priority, block, continuation);
    }

    /**
     * The continuation's result if it was resumed already, else COROUTINE_SUSPENDED; its call
     * site suspends on it (getResult is kotlinx's published API for compiled suspend functions).
     */
    public static Object resultOf(CancellableContinuation continuation) {
        return ((CancellableContinuationImpl) continuation).getResult();
    }

    /**
     * A cancellable continuation around delegate (the intercepted caller), as
     * suspendCancellableCoroutine makes one, with cancellation already wired to the caller's job.
     */
    public static CancellableContinuation cancellableOf(Continuation delegate) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(delegate, 1);
        continuation.initCancellability();
        return continuation;
    }

    /** Sends one voice-service event (namespace, name, payload) and resumes with its SendResult. */
    public static Object send(FallbackSender sender, String namespace, String name, String payload, Continuation continuation) {
        return sender.send(namespace, name, payload, continuation);
    }

    /** Runs block in a new coroutine each time the lifecycle reaches state, cancelling it when it drops below. */
    public static Object repeatOnLifecycle(Lifecycle lifecycle, Lifecycle.State state, Function2 block, Continuation continuation) {
        return RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, block, continuation);
    }

    /** Animates to target with spec, starting from the animation's current velocity. */
    public static Object animateTo(Animatable animatable, Object target, AnimationSpec spec, Continuation continuation) {
        return animatable.animateTo(target, spec, animatable.getVelocity(), null, continuation);
    }

    public static Object receive(ReceiveChannel channel, Continuation continuation) {
        return channel.receive(continuation);
    }

    public static Object hasNext(ChannelIterator iterator, Continuation continuation) {
        return iterator.hasNext(continuation);
    }

    public static Object lock(Mutex mutex, Object owner, Continuation continuation) {
        return mutex.lock(owner, continuation);
    }

    public static Object trace(CallTracer tracer, String name, Function1 block, Continuation continuation) {
        return tracer.trace(name, block, continuation);
    }

    public static Object threadContextElements(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    public static Object withContextUndispatched(CoroutineContext context, Object value, Object countOrElement, Function2 block, Continuation continuation) {
        return ChannelFlowKt.withContextUndispatched(context, value, countOrElement, block, continuation);
    }

    public static Object first(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }

    /** The frame clock of a coroutine context (a composition's effect context holds one). */
    public static MonotonicFrameClock frameClock(CoroutineContext context) {
        return MonotonicFrameClockKt.getMonotonicFrameClock(context);
    }

    public static Object withFrameNanos(MonotonicFrameClock clock, Function1 onFrame, Continuation continuation) {
        return clock.withFrameNanos(onFrame, continuation);
    }

    public static CompletableJob supervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }
}
