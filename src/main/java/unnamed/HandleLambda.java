package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The graphics layer of a part of Now Playing while the screen opens or closes: the part's alpha
 * follows the transition's progress (0 closed, 1 open), read at each draw. kind names the part:
 * 2 the page's column, 3 the overlay over it, 6 the video page.
 */
public final class HandleLambda implements Function1 {
    public final int kind;
    public final Function0 progress;

    public HandleLambda(int kind, Function0 progress) {
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object target) {
        float value = ((Number) this.progress.invoke()).floatValue();
        ((LayerScope) target).setAlpha(Math.max(0.0F, Math.min(1.0F, value)));
        return Unit.INSTANCE;
    }
}
