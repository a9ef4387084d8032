package unnamed;

/**
 * Republishes a tracker's sessions on its POLL_DELAYS schedule while none of them plays (TaskDispatcher 23
 * starts it at the first delay and stops it, pollIndex -1, once one plays); after the last delay it stays
 * idle until a session plays again.
 */
public final class PollTask implements Runnable {
    public final MediaSessionTracker tracker;

    public PollTask(MediaSessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (tracker.pollIndex < 0) {
            return;
        }
        tracker.pollIndex++;
        tracker.notifyChanged();
        int index = tracker.pollIndex;
        if (index >= 0 && index < MediaSessionTracker.POLL_DELAYS.length) {
            tracker.handler.postDelayed(this, MediaSessionTracker.POLL_DELAYS[index]);
        }
    }
}
