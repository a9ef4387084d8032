package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * A node that brings a child into view (a bring-into-view parent): it scrolls until the rect the
 * provider gives, in the child's coordinates, is visible. Suspends until done.
 */
public interface FocusAwaiter {
    Object awaitFocus(Codec childCoordinates, Function0 rectProvider, Continuation continuation);
}
