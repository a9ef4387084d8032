package unnamed;

/**
 * NowPlayingFeedController's posted work (tick 0, retry 1, start 2): each offers the pending item to
 * the native feed again through pollFeed, which reschedules the tick when the feed asks for a
 * recheck.
 */
public final class FeedRunnable implements Runnable {
    public final NowPlayingFeedController controller;
    public final int kind;

    public FeedRunnable(NowPlayingFeedController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        controller.pollFeed();
    }
}
