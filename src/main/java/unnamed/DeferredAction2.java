/*
 * Holds one of two calls on a RequestContext, with a fixed String argument, until it is invoked.
 * Kind 0 passes the string to the context's delegate through accept, and any other kind passes it
 * to handle. Every invocation returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction2 implements Function0 {
    public final RequestContext target;
    public final String argument;
    public final int kind;

    public DeferredAction2(RequestContext teachingViewModel, String str, int switchingField) {
        this.kind = switchingField;
        this.target = teachingViewModel;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String str = this.argument;
        RequestContext teachingViewModel = this.target;
        switch (kind) {
            case 0:
                teachingViewModel.delegate.accept(str);
                break;
            default:
                teachingViewModel.handle(str);
                break;
        }
        return unit;
    }
}
