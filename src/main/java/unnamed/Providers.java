/*
 * Builds, once at class load, the list of ThrowableHandler providers, which holds one
 * DefaultThrowableHandler. Any failure while creating the iterator becomes a
 * ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import kotlin.sequences.SequencesKt;

public abstract class Providers {
    public static final List providers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ThrowableHandler[]{new DefaultThrowableHandler()}).iterator();
        }
        catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
        IterableWrapper wrapper = new IterableWrapper(1, iterator);
        // The iterator is wrapped into a sequence and drained into the list during static
        // initialization.
        providers = SequencesKt.toList(new OnceSequence(wrapper));
    }
}
