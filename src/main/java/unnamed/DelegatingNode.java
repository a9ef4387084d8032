package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class DelegatingNode extends AbstractCoroutine implements CoroutineStackFrame {
    public final Continuation target;

    public DelegatingNode(Continuation uCont, CoroutineContext context) {
        super(context, true);
        this.target = uCont;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final CoroutineStackFrame unwrap() {
        Continuation uCont = this.target;
        // Returns the wrapped continuation as a stack frame only when it is one, and null
        // otherwise.
        if (uCont instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) uCont;
        }
        return null;
    }

    @Override
    public void setValue(Object value) {
        // Goes through the target's child context, whereas setValueDirect resumes the target
        // immediately.
        ObjectUtils.assign(ComposeHelpersKt.getOrCreateChildContext(this.target), ValueBox.wrap(value));
    }

    @Override
    public void setValueDirect(Object value) {
        this.target.resumeWith(ValueBox.wrap(value));
    }
}
