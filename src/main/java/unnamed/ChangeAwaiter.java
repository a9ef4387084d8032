package unnamed;

import androidx.collection.MutableScatterSet;

import java.util.Collection;

import kotlin.coroutines.Continuation;

/**
 * A continuation waiting for any of the state objects it read to change (LambdaDispatch kind 21 is
 * its apply observer): the objects read, as a set once known (observed) or else as the collection
 * reads.
 */
public final class ChangeAwaiter {
    public final Object lock = new Object();
    public MutableScatterSet observed;
    public Collection reads;
    public Continuation continuation;
}
