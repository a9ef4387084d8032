package unnamed;

public final class ValueObserver {
    public String lastValue;
    public final ScreenNameListener listener;
    public boolean pending;
    public final ValueSource source;
    public boolean enabled = false;
    /** Whether the app was launched from a Now Playing link (PlayerStateHandler.reportLaunch). */
    public boolean connected;
    /** Run by PlayerStateHandler.reportLaunch when the first launch was not from a Now Playing link. */
    public kotlin.jvm.functions.Function0 callback;

    public ValueObserver(ValueSource source, ScreenNameListener listener) {
        this.source = source;
        this.listener = listener;
    }

    /**
     * Ignored until enabled. After that, only a value that differs from the last one delivered
     * reaches the listener. str must not be null.
     */
    public final void setValueIfChanged(String str) {
        if (!this.enabled || str.equals(this.lastValue)) {
            return;
        }
        this.lastValue = str;
        this.listener.onChanged(str);
    }
}
