package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports one rec-group impression on the telemetry thread. kind 15: (effects, RecItem,
 * ImpressionRecord) a stored per-group impression; kind 16: (TrackRecord, NowPlaying, effects) the
 * first rec group shown under the item.
 */
public final class TripleAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 16) {
            EffectRunner effects = (EffectRunner) this.third;
            if (this.second != null) {
                effects.lastRequest = (NowPlaying) this.second;
            }
            ListAction.report(effects, ((TrackRecord) this.first).id);
        } else {
            RecItem rec = (RecItem) this.second;
            ListAction.report((EffectRunner) this.first, rec.key + "/" + ((ImpressionRecord) this.third).itemIndex);
        }
        return Unit.INSTANCE;
    }
}
