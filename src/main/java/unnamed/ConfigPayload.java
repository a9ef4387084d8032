package unnamed;

import kotlin.jvm.functions.Function2;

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

    /** Kind 6: a remote-config section's sync (ArcusSyncJob), data the section id, second the callback told of it. */
    public Object data;
    public Object second;

    public ConfigPayload(int kind, Object data, Object second) {
        this.context = null;
        this.kind = kind;
        this.data = data;
        this.second = second;
    }

    /** Kind 6: the section synced (DispatchRunnable case 16); the callback gets the section id and its content. */
    public final void onSynced(ConfigContent content, String reason) {
        ((Function2) this.second).invoke(this.data, content);
    }
}
