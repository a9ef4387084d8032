package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Content switched by a target state (AnimatedContent) for the compiled composables. */
public abstract class TestTags {
    /**
     * Shows the content of the current target, in a group keyed by the target's content key (the
     * target itself without one), so each target keeps its remembered values apart. The content is
     * laid out in the caller's node; the switch between targets is immediate, so the transition
     * spec, alignment and label are not read.
     */
    public static final void crossfade(Object targetState, Modifier modifier, Function1 transitionSpec, Object contentAlignment, String label,
            Function1 contentKey, Function3 content, Composer composer, int changed) {
        Object key = contentKey != null ? contentKey.invoke(targetState) : targetState;
        composer.startMovableGroup(-1520624465, key);
        content.invoke(targetState, composer, 0);
        composer.endGroup(false);
    }
}
