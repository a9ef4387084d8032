package unnamed;

import kotlin.jvm.functions.Function1;

import java.lang.ref.Reference;

/**
 * Predicates over the activity references BackgroundExitMonitor keeps. Kind 13 matches a reference
 * whose activity has been collected.
 */
public final class ActivityPredicate implements Function1 {
    public final int kind;

    public ActivityPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object ref) {
        return ((Reference) ref).get() == null;
    }
}
