/*
 * Adapts one java.lang.ref.Cleaner to the registry interface, wrapping each registration in a
 * ResumeBarState handle.
 */
package unnamed;

import java.lang.ref.Cleaner;
import java.util.Objects;

public final class NativeCleaner implements CleanerRegistry {
    public final Cleaner cleanable = Cleaner.create();

    @Override
    public final Cleaner2 register(Object ref, Runnable cleanable) {
        return new ResumeBarState(Objects.requireNonNull(this.cleanable.register(ref, cleanable)));
    }
}
