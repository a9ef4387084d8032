package unnamed;

import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.TelemetryUpsellHandle;
import com.amazon.audiohome.core.TelemetryVideoBackground;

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

    public EffectRunner(Scope scope, boolean visible) {
        this.scope = scope;
        this.visible = visible;
    }

    /** The page key the BI events of an item carry. */
    public static String pageKey(NowPlaying item) {
        return CoreBindingsKt.pageKey(item);
    }
}
