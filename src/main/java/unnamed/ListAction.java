package unnamed;

import com.amazon.audiohome.core.CoreBindingsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;

/**
 * Reports extension impressions on the telemetry thread, once per key in the session (seen):
 * kind 15 the rec groups of a list of RecItem, kind 14 the pinned section (a TrackRecord).
 */
public final class ListAction implements Function0 {
    public final int kind;
    public final EffectRunner effects;
    public final Object payload;

    public ListAction(int kind, EffectRunner effects, Object payload) {
        this.kind = kind;
        this.effects = effects;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 14) {
            report(this.effects, ((TrackRecord) this.payload).id);
        } else {
            for (Object rec : (List) this.payload) {
                report(this.effects, ((RecItem) rec).key);
            }
        }
        return Unit.INSTANCE;
    }

    /** Sends the extension impression of key for the item last shown, unless it was sent already. */
    static void report(EffectRunner effects, String key) {
        NowPlaying item = effects.lastRequest != null ? effects.lastRequest : effects.activeRequest;
        if (item == null || key == null || !effects.seen.add(key)) {
            return;
        }
        BiEvent event = CoreBindingsKt.biNowPlayingExtensionImpression(NowPlayingBiEvent.of(item), key, true);
        if (event != null) {
            effects.scope.dispatchListener(event);
        }
    }
}
