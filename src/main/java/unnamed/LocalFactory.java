package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kind 1 makes the native bindings' cleaner (UniffiLib.CLEANER).
 */
public final class LocalFactory implements Function0 {
    public final int kind;

    public LocalFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new UniffiCleaner();
    }
}
