package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The apply observer a recompose run registers: on each applied snapshot it lets the loop derive
 * its state and resumes the work continuation that gives back.
 */
public final class RecomposerObserver implements Function2<Object, Object, Object> {
    public final int kind;
    public final RecomposeLoop loop;

    public RecomposerObserver(int kind, RecomposeLoop loop) {
        this.kind = kind;
        this.loop = loop;
    }

    @Override
    public Object invoke(Object changed, Object snapshot) {
        Object work;
        synchronized (loop.stateLock) {
            work = loop.deriveStateLocked();
        }
        if (work != null) {
            ((Continuation) work).resumeWith(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
