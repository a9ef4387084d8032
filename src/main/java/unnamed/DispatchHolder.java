package unnamed;

/**
 * A scheduled dispatch: TaskRunnable3 case 23 clears active and has the owner dispatch.
 */
public final class DispatchHolder {
    public boolean active;
    public final Object owner;

    public DispatchHolder(Object owner) {
        this.owner = owner;
    }
}
