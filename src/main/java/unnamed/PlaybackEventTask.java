/*
 * Runnable that sends one analytics event through the player's analyticsCollector. The event code
 * is chosen by eventType, and each event is stamped with currentEventTime and carries a
 * ListenerEvent(22).
 */
package unnamed;

public final class PlaybackEventTask implements Runnable {
    public final RendererEventDispatcher session;
    public final int eventType;
    
    public PlaybackEventTask(RendererEventDispatcher session, String name, long timestampMs, long durationMs) {
        // This constructor always sets eventType 0, so run sends event 1016.
        this.eventType = 0;
        this.session = session;
    }
    
    @Override
    public void run() {
        int i = this.eventType;
        RendererEventDispatcher dispatcher = this.session;
        // eventType 0 sends 1016 and 1 sends 1015; any other value, negatives included, sends
        // 1019.
        switch (i) {
            case 0: {
                PlayerComponentListener listener = dispatcher.listener;
                int sdkInt = MediaUtil.SDK_INT;
                // The collector is read through dispatcher.listener.player on each run, not cached
                // at construction.
                AnalyticsEventSink collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.currentEventTime(), 1016, new ListenerEvent(22));
                break;
            }
            case 1: {
                PlayerComponentListener listener = dispatcher.listener;
                int sdkInt = MediaUtil.SDK_INT;
                AnalyticsEventSink collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.currentEventTime(), 1015, new ListenerEvent(22));
                break;
            }
            default: {
                PlayerComponentListener listener = dispatcher.listener;
                int sdkInt = MediaUtil.SDK_INT;
                AnalyticsEventSink collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.currentEventTime(), 1019, new ListenerEvent(22));
                break;
            }
        }
    }
    
    public PlaybackEventTask(RendererEventDispatcher session, Object argument, int eventType) {
        // Any eventType is accepted; values other than 0 and 1 fall to the default branch.
        this.eventType = eventType;
        this.session = session;
    }
    
}
