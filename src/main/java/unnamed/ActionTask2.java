/*
 * Runs one of three actions on a UsageTimer when invoked, chosen by kind, and returns Unit. The
 * actions move an amount between the timer's total and its nullable pending value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionTask2 implements Function0 {
    public final int kind;
    public final UsageTimer target;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UsageTimer accumulator = this.target;
        switch (this.kind) {
            case 0:
                accumulator.flush();
                return unit;
            case 1:
                Double d = accumulator.pending;
                // Kind 1 moves a positive total into pending only while nothing is pending. For
                // example, total 3.5 with pending null becomes total 0 and pending 3.5, and then
                // flush runs.
                if (d == null) {
                    double d2 = accumulator.total;
                    if (d2 > 0.0d) {
                        Double valueOf = Double.valueOf(d2);
                        accumulator.total = 0.0d;
                        accumulator.pending = valueOf;
                    }
                }
                accumulator.flush();
                return unit;
            // Any other kind folds pending back into total, so total 0 with pending 3.5 becomes
            // total 3.5 with pending null.
            default:
                double d3 = accumulator.total;
                Double d4 = accumulator.pending;
                accumulator.total = d3 + (d4 != null ? d4.doubleValue() : 0.0d);
                accumulator.pending = null;
                return unit;
        }
    }

    public ActionTask2(UsageTimer accumulator, int i) {
        this.kind = i;
        this.target = accumulator;
    }
}
