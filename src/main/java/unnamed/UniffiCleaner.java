package unnamed;

import java.lang.ref.Cleaner;

/**
 * Runs an object's release action once the object is unreachable, or earlier through the
 * returned Cleaner2.
 */
public final class UniffiCleaner {
    public final Cleaner cleaner = Cleaner.create();

    public final Cleaner2 register(Object value, Runnable action) {
        return new Cleaner2(cleaner.register(value, action));
    }
}
