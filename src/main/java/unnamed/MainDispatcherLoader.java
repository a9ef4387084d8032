/*
 * Builds the main-thread coroutine dispatcher once, when the class is first loaded. The static
 * initializer puts a single AndroidDispatcherFactory in an iterator and feeds it through
 * IterableWrapper and OnceSequence into a list, then takes the first element. If a factory was
 * found and a main Looper exists, mainDispatcher becomes a HandlerContext over a handler for that
 * looper; otherwise an illegal state is reported.
 */
package unnamed;

import android.os.Looper;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerContext mainDispatcher;

    static {
        int processors = SystemPropsKt.getAVAILABLE_PROCESSORS();
        Object found = null;
        HandlerContext dispatcher = null;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
            // Property not readable; fall back to the default lookup.
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        IterableWrapper iterable = new IterableWrapper(1, iterator);
        // The sequence is turned into a list so its first element can be read and the rest walked.
        Iterator factories = SequencesKt.toList(new OnceSequence(iterable)).iterator();
        if (factories.hasNext()) {
            found = factories.next();
            if (factories.hasNext()) {
                // Any factories after the first are read and dropped, so the first one is the one
                // used.
                do {
                    factories.next();
                } while (factories.hasNext());
            }
        }
        if ((AndroidDispatcherFactory) found != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                // The true argument asks asHandler for an asynchronous handler on the main looper.
                dispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
            } else {
                Assert.illegalState("The main looper is not available");
            }
        } else {
            Assert.illegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        // On either path that reaches Assert.illegalState, dispatcher is still null at this point.
        mainDispatcher = dispatcher;
    }
}
