package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Tracks a tile's bounds: the node attached for it, the callback given its rects, and the job that
 * waits for them, completed when the node detaches.
 */
public final class BoundsTracker {
    public Object node;
    public Function1 callback;
    public CompletableDeferred job;
}
