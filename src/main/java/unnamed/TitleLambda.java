package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The title slot of a Now Playing section card (kind 4): the label in the section heading style. */
public final class TitleLambda implements Function2 {
    public final int kind;
    public final String label;

    public TitleLambda(int kind, String label) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = ((Number) changed).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            NowPlayingComposablesKt.captionBanner(this.label, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
