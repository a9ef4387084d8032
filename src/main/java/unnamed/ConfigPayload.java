package unnamed;

/**
 * The app context handed to the playback view model (kind 22), which connects its media browser
 * with it.
 */
public final class ConfigPayload {
    public final Object context;
    public final int kind;

    public ConfigPayload(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
