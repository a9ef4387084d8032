package unnamed;

/**
 * A renderer's event dispatcher as DispatchRunnable's renderer event cases read it: the player
 * listener the events reach.
 */
public final class RendererEventDispatcher {
    public final OwnerBinding binding;

    public RendererEventDispatcher(OwnerBinding binding) {
        this.binding = binding;
    }
}
