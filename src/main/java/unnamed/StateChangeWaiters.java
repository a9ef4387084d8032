package unnamed;

import androidx.collection.MutableScatterMap;

/**
 * Continuations waiting for state objects to change (LambdaDispatch kind 9 is its apply observer):
 * each observed object maps to the list of continuations that wait for it.
 */
public final class StateChangeWaiters {
    public final Object lock = new Object();
    public final MutableScatterMap observed = new MutableScatterMap();
}
