package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The X-Ray facts panel's idle callback handed to its XrayRotator, remembered once; it has nothing to do. */
public final class FactsIdle implements Function0 {
    public static final FactsIdle instance = new FactsIdle();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
