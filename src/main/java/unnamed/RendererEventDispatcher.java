package unnamed;

/**
 * A renderer's event dispatcher as DispatchRunnable's renderer event cases read it: the player
 * listener the events reach.
 */
public final class RendererEventDispatcher {
    public final OwnerBinding binding;
    /** The thread the events are posted on (DispatchRunnable 4); with none they are dropped. */
    public android.os.Handler handler;

    public RendererEventDispatcher(OwnerBinding binding) {
        this.binding = binding;
    }
}
