package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result stage of a tile launch (kind 18): hands the request id the request stage left in ref
 * to onResult.
 */
public final class MergedCallback implements Function1 {
    public final TileLaunchController controller;
    public final ValueHolder ref;
    public final Function1 onResult;
    public final int kind;

    public MergedCallback(TileLaunchController controller, ValueHolder ref, Function1 onResult, int kind) {
        this.controller = controller;
        this.ref = ref;
        this.onResult = onResult;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (onResult != null) {
            onResult.invoke(ref.value);
        }
        return Unit.INSTANCE;
    }
}
