package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** AnimatedVisibility for the compiled composables. */
public abstract class VisibilityAnimator {
    /** The receiver handed to the content. */
    public static final Object SCOPE = new Object();

    /**
     * Shows content while visible, and keeps it until the exit fade has run to 0 once visible
     * turns false. The fade runs on the enter spec towards 1 and on the exit spec towards 0.
     */
    public static void show(boolean visible, Modifier modifier, Fades enter, Fades exit, String label,
            Function3 content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1040473851);
        IntStateRef fade = AnimatedSizeKt.animateSize(visible ? 1.0F : 0.0F, visible ? enter.spec : exit.spec,
                label != null ? label : "visibility", null, composer, 0);
        if (visible || ((Number) fade.getValue()).floatValue() > 0.0F) {
            content.invoke(SCOPE, composer, 0);
        }
        composer.endGroup(false);
    }

    /** AnimatedVisibility of a transition: shown while visible holds for the transition's target state. */
    public static void show(Transition transition, Function1 visible, Modifier modifier, Fades enter, Fades exit, Function2 onExit,
            Function3 content, Composer composer, int changed) {
        show((Boolean) visible.invoke(transition.getTargetState()), modifier, enter, exit, transition.getLabel(), content, composer, changed, 0);
    }

    /**
     * AnimatedContent of a transition: the content of its target state, in a movable group keyed by
     * contentKey of that state, so each state keeps its own remembered values.
     */
    public static void content(Transition transition, Modifier modifier, Function1 transitionSpec, TimeMapper contentAlignment,
            Function1 contentKey, Function1 sizeTransform, Function4 content, Composer composer, int changed) {
        targetContent(transition.getTargetState(), modifier, transitionSpec, contentAlignment, transition.getLabel(), contentKey, content,
                composer, changed);
    }

    /** AnimatedContent of a state: the content of targetState, in a movable group keyed by contentKey of it. */
    public static void targetContent(Object targetState, Modifier modifier, Function1 transitionSpec, TimeMapper contentAlignment, String label,
            Function1 contentKey, Function4 content, Composer composer, int changed) {
        composer.startMovableGroup(-1440727406, contentKey != null ? contentKey.invoke(targetState) : targetState);
        content.invoke(SCOPE, targetState, composer, 0);
        composer.endGroup(false);
    }

    /** One state's content of an animated content: shown while visible holds for the target or the current state. */
    public static void show(AnimationTransition transition, Function1 visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
            Function2 shouldDispose, Function3 content, Composer composer, int changed) {
        composer.startReplaceGroup(-1040473852);
        if ((Boolean) visible.invoke(transition.targetState.getValue()) || (Boolean) visible.invoke(transition.currentState.getValue())) {
            content.invoke(SCOPE, composer, 0);
        }
        composer.endGroup(false);
    }
}
