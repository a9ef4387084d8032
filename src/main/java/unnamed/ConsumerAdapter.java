/*
 * Delivers one PlaybackSnapshot to a listener, with kind choosing the callback: 0 calls
 * onTrackChanged on a PlayerEventListener and 1 calls onPlayerStateChanged on a PlayerListener.
 */
package unnamed;

public final class ConsumerAdapter implements ResultCallback {
    public final int kind;
    public final PlaybackSnapshot target;

    public ConsumerAdapter(PlaybackState3 playbackState3, PlaybackSnapshot target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void accept2(Object listener) {
        int kind = this.kind;
        PlaybackSnapshot target = this.target;
        switch (kind) {
            case 0:
                {
                    ((PlayerEventListener) listener).onTrackChanged(target);
                    int state = target.state;
                    return;
                }
            default:
                ((PlayerListener) listener).onPlayerStateChanged(target);
                return;
        }
    }

    public ConsumerAdapter(PlaybackSnapshot target) {
        this.kind = 1;
        this.target = target;
    }
}
