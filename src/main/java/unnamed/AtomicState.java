package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A value updated lock-free with compareAndSet.
 */
public final class AtomicState extends AtomicReference<Object> {
    public AtomicState(Object initial) {
        super(initial);
    }

    public Object getValue() {
        return get();
    }
}
