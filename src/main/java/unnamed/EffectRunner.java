package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.TelemetryUpsellHandle;
import com.amazon.audiohome.core.TelemetryVideoBackground;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import java.util.Objects;

/**
 * Now Playing's effects: the view model hands its BI and telemetry actions (ActionTask,
 * TelemetryAction, UpsellAction) to the telemetry scope, and they keep their state here: the
 * video-background and upsell telemetry handles, made on first use, and the extension tab whose
 * impression was reported last.
 */
public final class EffectRunner {
    public final Scope scope;
    public final boolean visible;
    public TelemetryVideoBackground telemetry;
    public TelemetryUpsellHandle upsellHandle;
    public String previous;
    public String upsellItem;

    public EffectRunner(Scope scope, boolean visible) {
        this.scope = scope;
        this.visible = visible;
    }

    /**
     * Tells the upsell appearance telemetry which item the upsell shows for, when it changed, so its
     * first show is counted once per item.
     */
    public void track(NowPlaying item) {
        String key = item.packageName + "/" + item.audioItemId + "/" + item.playbackSessionId;
        if (key.equals(upsellItem)) {
            return;
        }
        upsellItem = key;
        if (upsellHandle == null) {
            upsellHandle = new TelemetryUpsellHandle();
        }
        StringConverter3 strings = StringConverter3.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryupsellappear_item(upsellHandle.cloneHandle(),
                strings.lower(Objects.toString(item.packageName, "")), strings.lower(Objects.toString(item.audioItemId, "")),
                strings.lower(Objects.toString(item.playbackSessionId, "")), status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    }

    /** The page key the BI events of an item carry. */
    public static String pageKey(NowPlaying item) {
        return CoreBindingsKt.pageKey(item);
    }
}
