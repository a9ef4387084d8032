package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Adds the seconds of one finished screen timing to the usage timer's total. */
public final class AccumulateTime implements Function0 {
    public final UsageTimer timer;
    public final double seconds;

    public AccumulateTime(UsageTimer timer, double seconds) {
        this.timer = timer;
        this.seconds = seconds;
    }

    @Override
    public final Object invoke() {
        timer.total += seconds;
        return Unit.INSTANCE;
    }
}
