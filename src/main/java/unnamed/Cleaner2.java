package unnamed;

import java.lang.ref.Cleaner;

/**
 * A registration with UniffiCleaner: clean() runs its action now, at most once, instead of when
 * the owner becomes unreachable.
 */
public final class Cleaner2 {
    public final Cleaner.Cleanable cleanable;

    public Cleaner2(Cleaner.Cleanable cleanable) {
        this.cleanable = cleanable;
    }

    public final void clean() {
        cleanable.clean();
    }
}
