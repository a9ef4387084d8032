package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs on the telemetry thread: once the page is loaded with a title (ready), the item's upsell
 * is tracked in its impression session.
 */
public final class UpsellImpression implements Function0 {
    public final EffectRunner effects;
    public final NowPlaying item;
    public final String tabKey;
    public final boolean ready;

    public UpsellImpression(EffectRunner effects, NowPlaying item, String tabKey, boolean ready) {
        this.effects = effects;
        this.item = item;
        this.tabKey = tabKey;
        this.ready = ready;
    }

    @Override
    public final Object invoke() {
        if (this.ready && this.item != null) {
            this.effects.track(this.item);
        }
        return Unit.INSTANCE;
    }
}
