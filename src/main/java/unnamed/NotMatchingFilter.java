/*
 * Coroutine predicate over NamedEntry values. invoke makes a fresh copy that holds the argument as
 * target, then invokeSuspend reports whether that entry's name differs from excluded. Both
 * component values take identical paths.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotMatchingFilter extends SuspendLambda implements Function2 {

    /**
     * Set only on copies made by create; invokeSuspend casts it to NamedEntry.
     */
    public Object target;
    public final int component;
    public final String excluded;

    public NotMatchingFilter(String str, Continuation continuation, int i) {
        super(2, continuation);
        this.component = i;
        this.excluded = str;
    }

    /**
     * Returns the boxed Boolean from the copy's invokeSuspend, since the body has no suspension
     * point; Unit is passed as the resumed result.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) completion;
        switch (this.component) {
            case 0:
                return ((NotMatchingFilter) this.create(continuation, value)).invokeSuspend(unit);
            default:
                return ((NotMatchingFilter) this.create(continuation, value)).invokeSuspend(unit);
        }
    }

    /**
     * Builds the copy with the same excluded string and component, so the receiver itself is not
     * mutated.
     */
    @Override
    public final Continuation create(Continuation completion, Object obj) {
        NotMatchingFilter action;
        switch (this.component) {
            case 0: {
                action = new NotMatchingFilter(this.excluded, completion, 0);
                action.target = obj;
                break;
            }
            default: {
                action = new NotMatchingFilter(this.excluded, completion, 1);
                action.target = obj;
                break;
            }
        }
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.excluded;
        switch (this.component) {
            case 0: {
                NamedEntry entry = (NamedEntry) this.target;
                // A failed resume result is rethrown before the comparison. A null excluded makes
                // equals return false, so the entry passes.
                ResultKt.throwOnFailure(obj);
                return !entry.name.equals(str);
            }
            default: {
                NamedEntry entry = (NamedEntry) this.target;
                ResultKt.throwOnFailure(obj);
                return !entry.name.equals(str);
            }
        }
    }
}
