package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs the host's content group again with the flags it first got, forced (kind 2). */
public final class RecomposeCallback implements Function2 {
    public final ComposeHostView view;
    public final int changed;
    public final int kind;

    public RecomposeCallback(ComposeHostView view, int changed, int kind) {
        this.view = view;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        view.renderContent(changed | 1, (Composer) composer);
        return Unit.INSTANCE;
    }
}
