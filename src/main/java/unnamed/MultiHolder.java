package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Kind 25: the handle map of a callback interface. primary maps each handle to its object,
 * secondary hands out the next handle.
 */
public final class MultiHolder {
    public final int kind;
    public final Object primary;
    public Object secondary;

    public MultiHolder(int kind) {
        this.kind = kind;
        this.primary = new ConcurrentHashMap<Long, Object>();
        this.secondary = new AtomicLong(1L);
    }

    /** Kind 9: the player's surface controller (primary) and the surface parked while off screen (secondary). */
    public MultiHolder(int kind, Object primary) {
        this.kind = kind;
        this.primary = primary;
    }

    public final Object get(long handle) {
        Object value = ((ConcurrentHashMap) primary).get(handle);
        if (value == null) {
            throw new NoHandleException("UniffiHandleMap.get: Invalid handle");
        }
        return value;
    }

    public final Object getHandleValue(long handle) {
        return get(handle);
    }

    // The native side keeps its own handle to the same object.
    public final long cloneHandle(long handle) {
        Object value = get(handle);
        long clone = ((AtomicLong) secondary).getAndAdd(2L);
        ((ConcurrentHashMap) primary).put(clone, value);
        return clone;
    }

    public final Object remove(long handle) {
        Object value = ((ConcurrentHashMap) primary).remove(handle);
        if (value == null) {
            throw new NoHandleException("UniffiHandleMap: Invalid handle");
        }
        return value;
    }
}
