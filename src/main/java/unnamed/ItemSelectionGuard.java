package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A collector's slot in an AbstractSharedFlow: allocate claims it for one collector, free releases
 * it and hands back the continuations to resume.
 */
public abstract class ItemSelectionGuard {
    public abstract boolean allocate(AbstractSharedFlow owner);

    public abstract Continuation[] free(AbstractSharedFlow owner);
}
