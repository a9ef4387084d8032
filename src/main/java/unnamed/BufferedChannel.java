/*
 * Abstract base for flows fed through a channel, storing a coroutine context, a buffer capacity
 * and an overflow policy. Collecting runs a task inside coroutineScope that is given the collector
 * and this flow. Fusing merges the requested settings into the stored ones and either returns this
 * instance or asks the subclass for a copy through copyWith. Subclasses supply copyWith and
 * produce. toString lists only the settings that differ from their defaults.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public abstract class BufferedChannel implements FusibleFlow {
    public final int capacity;
    public final CoroutineContext context;
    public final BufferOverflow onBufferOverflow;

    public BufferedChannel(CoroutineContext converter, int i, BufferOverflow bufferOverflow) {
        this.context = converter;
        this.capacity = i;
        this.onBufferOverflow = bufferOverflow;
    }

    @Override // kotlinx.coroutines.flow.internal.FusibleFlow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The task runs inside coroutineScope, so collect does not return until every child
        // coroutine it started has finished.
        Object coroutineScope = CoroutineScopeKt.coroutineScope(new SuspendingTask(flowCollector, this, null, 9), continuation);
        // The suspension marker is passed through unchanged so the caller's state machine resumes
        // later; otherwise the call finished and Unit is returned.
        return coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineScope : Unit.INSTANCE;
    }

    @Override // kotlinx.coroutines.flow.internal.FusibleFlow
    public final Flow fuse(CoroutineContext converter, int i, BufferOverflow bufferOverflow) {
        CoroutineContext context = this.context;
        // The stored context is on the right of plus, so for any key found in both contexts the
        // stored element replaces the requested one.
        CoroutineContext newContext = converter.plus(context);
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        BufferOverflow onBufferOverflow = this.onBufferOverflow;
        int capacity = this.capacity;
        // With SUSPEND requested, the requested capacity is merged with this one (-3 and -2 are special values)
        if (bufferOverflow == suspend) {
            // A stored -3 leaves the requested capacity as it is; a requested -3 or -2 takes the
            // stored capacity, and a stored -2 keeps the requested one.
            if (capacity != -3) {
                if (i != -3) {
                    if (capacity != -2) {
                        if (i != -2) {
                            // Two ordinary capacities are added, for example 64 requested plus 16
                            // stored gives 80.
                            i += capacity;
                            // A sum past Integer.MAX_VALUE wraps to a negative int, for example
                            // MAX_VALUE plus 1, and is then clamped to MAX_VALUE.
                            if (i < 0) {
                                i = Integer.MAX_VALUE;
                            }
                        } else {
                            i = capacity;
                        }
                    }
                } else {
                    i = capacity;
                }
            }
            // When SUSPEND is requested, the stored overflow policy is kept instead.
            bufferOverflow = onBufferOverflow;
        }
        // Returns the same instance when context, capacity and policy are all unchanged, so fusing
        // with no change never creates a copy.
        if (Intrinsics.areEqual(newContext, context) && i == capacity && bufferOverflow == onBufferOverflow) {
            return this;
        }
        return copyWith(newContext, i, bufferOverflow);
    }

    public abstract BufferedChannel copyWith(CoroutineContext converter, int i, BufferOverflow bufferOverflow);

    public Flow createProducer() {
        return null;
    }

    public abstract Object produce(ProducerScope producerScope, Continuation continuation);

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        CoroutineContext converter = this.context;
        if (converter != EmptyCoroutineContext.INSTANCE) {
            arrayList.add("context=" + converter);
        }
        int i = this.capacity;
        // Capacity -3 is left out of the text; together with an empty context and the SUSPEND
        // policy left out, a flow with nothing changed prints as Name[].
        if (i != -3) {
            arrayList.add("capacity=".concat(String.valueOf(i)));
        }
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        BufferOverflow bufferOverflow2 = this.onBufferOverflow;
        if (bufferOverflow2 != bufferOverflow) {
            arrayList.add("onBufferOverflow=".concat(String.valueOf(bufferOverflow2)));
        }
        // Limit -1 means joinToString never cuts the list, so the "..." marker is never used; a
        // result looks like Name[capacity=64, onBufferOverflow=DROP_OLDEST].
        return new StringBuilder(getClass().getSimpleName()).append('[').append(CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null)).append(']').toString();
    }
}
