/*
 * Two-argument Kotlin lambda that returns true only when both received phases are
 * ExitPhase.PostExit and the captured settings' state is not finished.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PostExitPredicate extends Lambda implements Function2 {
    public final ExitSettings $settings;

    public PostExitPredicate(ExitSettings exitSettings) {
        super(2);
        this.$settings = exitSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExitPhase phase = (ExitPhase) obj;
        ExitPhase phase2 = (ExitPhase) obj2;
        ExitPhase postExit = ExitPhase.PostExit;
        // finished is read on each call, so the same pair of phases can give true and later false.
        return Boolean.valueOf(phase == postExit && phase2 == postExit && !this.$settings.state.finished);
    }
}
