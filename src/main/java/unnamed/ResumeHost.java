package unnamed;

/** The renderer a ResumeBarState belongs to (DispatchRunnable 4): the event dispatcher its events go through. */
public final class ResumeHost {
    public final RendererEventDispatcher owner;

    public ResumeHost(RendererEventDispatcher owner) {
        this.owner = owner;
    }
}
