/*
 * A one-shot coroutine body that forwards a single lyrics event to its reporter: invoke builds a
 * fresh copy bound to the given continuation and runs it at once.
 */
package unnamed;

import com.amazon.audiohome.core.LyricsEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine NowPlayingViewModel launches when the core reports a shown lyrics view: hands the
 * event to the LyricsReporter. kind is 12, the only body.
 */
public final class ReportTask extends SuspendLambda implements Function2 {
    public final LyricsReporter reporter;
    public final LyricsEvent event;
    public final NowPlayingViewModel owner;
    public final int kind;
    public int label;

    public ReportTask(LyricsReporter reporter, LyricsEvent event, NowPlayingViewModel owner, Continuation completion, int kind) {
        super(2, completion);
        this.reporter = reporter;
        this.event = event;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The receiver is passed to create but not kept, so each invocation reports the same
        // event.
        return ((ReportTask) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ReportTask(this.reporter, this.event, this.owner, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body has no suspension point, so only a first run with label 0 is expected.
        if (this.label != 0) {
            Assert.illegalState("call to 'resume' before 'invoke' with coroutine");
            return null;
        }
        // A failed result is rethrown here, before anything is reported.
        FailureUtils.throwOnFailure(result);
        this.reporter.report(this.event);
        return Unit.INSTANCE;
    }
}
