package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The default three-argument block (Defaults.DEFAULT): it does nothing.
 */
public final class DefaultFunction3 implements Function3 {
    public static final DefaultFunction3 INSTANCE = new DefaultFunction3();

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
