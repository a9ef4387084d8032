/*
 * Registers objects with JNA's Cleaner so each runnable runs after its object becomes unreachable.
 */
package unnamed;

import com.sun.jna.internal.Cleaner;

import java.util.Objects;

public final class CleanerRegistry
implements CleanerSource {
    public final Cleaner cleaner = Cleaner.getCleaner();

    @Override
    public final CleanupHandle register(Object object, Runnable runnable) {
        // A null object throws here, before anything is registered.
        object.getClass();
        return new JnaCleanupHandle(Objects.requireNonNull(this.cleaner.register(object, runnable)));
    }
}
