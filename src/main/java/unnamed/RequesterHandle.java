package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * The scrollable container a bring-into-view request is answered by: where its content is placed,
 * the size of its viewport, the scroll that shows a rect, and the scrolling itself.
 */
public abstract class RequesterHandle {
    /** The content's offset in the container (x high, y low); -1 until the parents are placed. */
    public long layoutOffset = -1L;

    /** The viewport's size, width high and height low. */
    public abstract long viewportSize();

    /** The scroll offset, from current, that brings rect into a viewport of the given size. */
    public abstract long computeOffset(FloatRect rect, long viewportSize, long current);

    /** The bring-into-view requests (ViewRequest) waiting to be shown, the newest last. */
    public final MutableVector requests = new MutableVector(new Object[16], 0);

    /** Set while the scroll animation serving the requests runs. */
    public boolean isAnimating;

    /** Starts the scroll animation that serves the queued requests, from the given velocity. */
    public abstract void launchAnimation(long velocity);

    /** Scrolls until the rect the provider gives is in view; suspends until then. */
    public abstract Object bringChildIntoView(Function0 rectProvider, Continuation continuation);
}
