/*
 * Runs as a suspend state machine: invoke builds a fresh copy and starts it, the first step starts
 * collecting flow with a SendingCollector on scope, and a later resume only checks the outcome and
 * ends with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.SendingCollector;

/**
 * The block a channel flow runs under its own context (SuspendingTask case 15): collects flow into
 * the producer scope's channel. kind is 0, the only body.
 */
public final class ForwardBlock extends SuspendLambda implements Function2 {
    public final Flow flow;
    public final ProducerScope scope;
    public final int kind;
    /**
     * 0 before the first step, 1 once collect has been started; any other value when resumed is an
     * error.
     */
    public int label;

    public ForwardBlock(Flow flow, ProducerScope scope, Continuation completion, int kind) {
        super(2, completion);
        this.flow = flow;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // create drops the receiver, so each invoke runs a new block starting at label 0.
        return ((ForwardBlock) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ForwardBlock(this.flow, this.scope, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            FailureUtils.throwOnFailure(result);
            // Label is set before collect so a resume after suspension takes the second branch.
            this.label = 1;
            if (this.flow.collect(new SendingCollector(this.scope), this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            FailureUtils.throwOnFailure(result);
        } else {
            Assert.illegalState("call to 'resume' before 'invoke' with coroutine");
            return null;
        }
        return Unit.INSTANCE;
    }
}
