package unnamed;

/**
 * A composition a recompose loop knows: its slots hold what the composition remembers, among
 * them the ObserverHolders it owns.
 */
public final class ComposableHost {
    public final Slots slots = new Slots();

    /** Drops the holder's observer and its tie to this host. */
    public void release(ObserverHolder holder, Object instance) {
        holder.observer = null;
        holder.owner = null;
    }

    public static final class Slots {
        public Object[] contents = new Object[0];
    }
}
