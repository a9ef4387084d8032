package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

/**
 * A flow that takes a context and buffer settings itself (fuse) instead of being wrapped by the
 * operator that asks for them.
 */
public interface Emitter extends Flow {
    Emitter fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
