package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A factory of one kind, as LogoImageCache's lazy gate and TaskDispatcher 21 take it. Kind 29 (the
 * only one made) builds the gate: a fresh object to lock on.
 */
public final class ValueFactory implements Function0 {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new Object();
    }
}
