package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A remote-config section's sync (ArcusSyncJob, kind 6): data is the section id, second the callback
 * told of it.
 */
public final class ConfigSyncRequest {
    public final int kind;
    public final Object data;
    public final Object second;

    public ConfigSyncRequest(int kind, Object data, Object second) {
        this.kind = kind;
        this.data = data;
        this.second = second;
    }

    /** The section synced (DispatchRunnable case 16); the callback gets the section id and its content. */
    public final void onSynced(ConfigContent content, String reason) {
        ((Function2) this.second).invoke(this.data, content);
    }
}
