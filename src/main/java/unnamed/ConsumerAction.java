/*
 * Callback that forwards a playback state and an index to a PlayerEventListener. The constructor
 * chosen sets kind: kind 0 reports a state change and kind 1 reports progress.
 */
package unnamed;

public final class ConsumerAction implements ResultCallback {
    public final int kind;
    public final PlaybackState3 owner;
    public final int index;

    /**
     * The (state, int, long) argument order selects kind 0; the long is not stored.
     */
    public ConsumerAction(PlaybackState3 playbackState3, int i, long j) {
        this.kind = 0;
        this.owner = playbackState3;
        this.index = i;
    }

    /**
     * Swapping the order to (state, long, int) selects kind 1.
     */
    public ConsumerAction(PlaybackState3 playbackState3, long j, int i) {
        this.kind = 1;
        this.owner = playbackState3;
        this.index = i;
    }

    @Override // unnamed.ResultCallback
    public final void accept2(Object obj) {
        int i = this.kind;
        int i2 = this.index;
        PlaybackState3 playbackState3 = this.owner;
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
        switch (i) {
            case 0:
                playerEventListener.onStateChanged(i2, playbackState3);
                break;
            default:
                playerEventListener.onProgress(i2, playbackState3);
                break;
        }
    }
}
