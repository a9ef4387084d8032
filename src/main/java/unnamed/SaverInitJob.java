package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * LastTrackSaver's init job (kind 0, the only body), launched when the saver is made: it follows
 * the signed-in account and forgets the remembered track once the account it was saved for has
 * signed out or another one has signed in.
 */
public final class SaverInitJob extends SuspendLambda implements Function2 {
    public final LastTrackSaver saver;
    public final int kind;
    public int label;
    /** The last account seen, or null before one is known. */
    public String account;

    public SaverInitJob(LastTrackSaver saver, Continuation completion, int kind) {
        super(2, completion);
        this.saver = saver;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SaverInitJob) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SaverInitJob(this.saver, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            FailureUtils.throwOnFailure(result);
            this.label = 1;
            FlowCollector collector = (value, continuation) -> {
                String next = (String) value;
                String previous = this.account;
                if (previous != null && !previous.equals(next)) {
                    this.saver.deleteLastTrack();
                }
                this.account = next;
                return Unit.INSTANCE;
            };
            if (this.saver.accountFlow.collect(collector, this) == suspended) {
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
