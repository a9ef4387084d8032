package unnamed;

/**
 * What Now Playing's up-next queue state is built from (NowPlayingViewModel.updateQueue): the feed
 * controller, the session event bus, the session source, the transport and the view model's change
 * callback, and the queue state last published.
 */
public final class SessionTracker {
    public final Object controller;
    public final Object eventBus;
    public final Object sessionSource;
    public final Object transport;
    public final Object onChange;
    public Object queueState;

    public SessionTracker(Object controller, Object eventBus, Object sessionSource, Object transport, Object onChange) {
        this.controller = controller;
        this.eventBus = eventBus;
        this.sessionSource = sessionSource;
        this.transport = transport;
        this.onChange = onChange;
    }
}
