package unnamed;

/**
 * An event posted on a screen's queue, chosen by kind. Kind 3 (ActionDispatcher2 case 2): a Now
 * Playing launch that came while the screen was not ready leaves its key on the screen state.
 */
public final class TaggedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaggedAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (this.kind == 3) {
            ((ScreenStateHolder) this.target).nowPlayingKey = (String) this.value;
        }
    }
}
