/*
 * A no-argument callback whose invoke picks one of three actions by id, casting receiver and
 * argument to the types that action needs; every action returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class ActionRunnable2 implements Function0 {

    public final int id;

    public final Object receiver;

    public final Object argument;

    public ActionRunnable2(int id, Object receiver, Object argument) {
        this.id = id;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                Map selectionMap = (Map) obj2;
                String str = ((StateOutput) obj).id;
                // Toggles the flag for the output's id: a missing or false entry becomes true and
                // a true entry becomes false, so one call on an empty map stores true.
                selectionMap.put(str, !Intrinsics.areEqual(selectionMap.get(str), Boolean.TRUE));
                return unit;
            case 1:
                ((Function1) obj2).invoke((String) obj);
                return unit;
            // Any id other than 0 and 1 lands here and passes the row's trackIndex to the
            // function.
            default:
                ((Function1) obj2).invoke(((UpNextRow) obj).trackIndex);
                return unit;
        }
    }
}
