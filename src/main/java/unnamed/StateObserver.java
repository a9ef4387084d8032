package unnamed;

/**
 * One keyed item that can be retained: retain counts up and, on the first hold, enters the
 * registry and retains the enclosing observer (parentState) too; release undoes it on the last.
 */
public final class StateObserver {
    public final Object key;
    public final StateRegistry registry;
    public int slotIndex = -1;
    public final MutableValue parentState = new MutableValue(null);
    public int refCount;
    public StateObserver retainedParent;

    public StateObserver(Object key, StateRegistry registry) {
        this.key = key;
        this.registry = registry;
    }

    public void retain() {
        if (refCount == 0) {
            registry.add(this);
            StateObserver parent = (StateObserver) parentState.getValue();
            if (parent != null) {
                parent.retain();
            }
            retainedParent = parent;
        }
        refCount++;
    }

    public void release() {
        if (refCount <= 0) {
            throw new IllegalStateException("Release should only be called once");
        }
        refCount--;
        if (refCount == 0) {
            registry.remove(this);
            StateObserver parent = retainedParent;
            if (parent != null) {
                parent.release();
            }
            retainedParent = null;
        }
    }
}
