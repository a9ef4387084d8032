/*
 * A WeakReference subclass that adds only a one-argument constructor and registers no reference
 * queue.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectReference extends WeakReference {
    public WeakObjectReference(Object obj) {
        super(obj);
    }
}
