/*
 * The Object-typed fields hold different kinds depending on the constructor used. For branch 0,
 * modifier is the AnimationTransition, styleConfig and contentId are state transition scopes and
 * callback is a Map; for branch 1 they are a Modifier, a TimeMapper, a content id string and a
 * callback function. In branch 0, each derived value (content transform, exit transition,
 * visibility element, visible predicate, equality lambda) lives in the composer's remembered-value
 * slots. It is rebuilt only when its changed() inputs differ or its slot is still empty, and those
 * slot reads must happen in the same order on every composition.
 */
package unnamed;

import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

/**
 * Two behaviours share one class, chosen by branch. Branch 0 draws one target state's content
 * inside an animated enter/exit. Branch 1 passes the captured arguments on to
 * VisibilityAnimator.targetContent.
 */
public final class PlayerContentLambda extends Lambda implements Function2 {
    /**
     * 0 or 1, fixed by the constructor used; it selects the branch in invoke.
     */
    public final int branch;
    /**
     * The state value whose content this lambda draws or passes on.
     */
    public final Object target;
    public final Object modifier;
    public final Function1 factory;
    public final Object styleConfig;
    public final Object contentId;
    public final Object callback;
    /**
     * Draws the content for a target: branch 0 calls it with the visibility scope, the target, the
     * composer and 0, and branch 1 passes it on unchanged.
     */
    public final Function4 parentScope;

    /**
     * Builds the forwarding form, branch 1.
     */
    public PlayerContentLambda(Object target, Modifier modifier, Function1 factory, TimeMapper styleConfig, String contentId, Function1 callback, Function4 parentScope, int n) {
        super(2);
        this.branch = 1;
        this.target = target;
        this.modifier = modifier;
        this.factory = factory;
        this.styleConfig = styleConfig;
        this.contentId = contentId;
        this.callback = callback;
        this.parentScope = parentScope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object contentId = this.contentId;
        Object styleConfig = this.styleConfig;
        Object modifier = this.modifier;
        switch (branch) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Changed flags from the calling composition.
                int intValue = ((Number) changedArg).intValue();
                StateTransitionScope transitionScope = (StateTransitionScope) styleConfig;
                StateTransitionScope contentScope = (StateTransitionScope) contentId;
                AnimationTransition transition = (AnimationTransition) modifier;
                // The body runs unless the composer lets this group skip; when it is skipped, the
                // else branch still calls skipToGroupEnd so the slot table stays aligned.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // source is the transition's target state and destination its current state.
                    MutableValue source = transition.targetState;
                    MutableValue destination = transition.currentState;
                    Object value = source.getValue();
                    Object target = this.target;
                    // Keys the remembered transform on whether target equals the target state, so
                    // the transform is rebuilt whenever that equality flips.
                    boolean targetChanged = composer.changed(Intrinsics.areEqual(target, value));
                    Object transformValue = composer.rememberedValue();
                    Function1 factory = this.factory;
                    ComposerEmpty empty = ComposerEmpty.EMPTY;
                    if (targetChanged || transformValue == empty) {
                        // Three cases choose the scope passed to factory. When target is the
                        // target state and transitionScope exists, that scope is used. When target
                        // is neither end of the current segment, a new scope is built from
                        // contentScope, running from the segment's initial state to target.
                        // Otherwise contentScope is used. With segment A to B and target C, the
                        // factory gets a scope from A to C.
                        if (Intrinsics.areEqual(target, source.getValue()) && transitionScope != null) {
                            transformValue = (ContentTransform) factory.invoke(transitionScope);
                        } else if (!Intrinsics.areEqual(target, transition.getSegment().getInitialState())
                                && !Intrinsics.areEqual(target, transition.getSegment().getTargetState())) {
                            transformValue = (ContentTransform) factory.invoke(
                                    new StateTransitionScope(contentScope, transition.getSegment().getInitialState(), target));
                        } else {
                            transformValue = (ContentTransform) factory.invoke(contentScope);
                        }
                        // Stores the rebuilt transform in the slot just read, so the next
                        // composition finds it there.
                        composer.updateRememberedValue(transformValue);
                    }
                    ContentTransform transform = (ContentTransform) transformValue;
                    boolean isSegmentTarget = Intrinsics.areEqual(transition.getSegment().getTargetState(), target);
                    boolean isSourceTarget = Intrinsics.areEqual(target, source.getValue());
                    // The bitwise | makes both changed() calls run every time; a short-circuit ||
                    // would skip the second call when the first is true and shift the composer's
                    // slots.
                    boolean exitInputsChanged = composer.changed(isSegmentTarget) | composer.changed(isSourceTarget);
                    Object exitValue = composer.rememberedValue();
                    if (exitInputsChanged || exitValue == empty) {
                        // No exit is used when target is the segment's target, or when it is the
                        // target state and a transitionScope exists; otherwise the initial-content
                        // exit comes from the factory.
                        if (!Intrinsics.areEqual(transition.getSegment().getTargetState(), target)
                                && (!Intrinsics.areEqual(target, source.getValue()) || transitionScope == null)) {
                            if (!Intrinsics.areEqual(target, transition.getSegment().getInitialState())
                                    && !Intrinsics.areEqual(target, transition.getSegment().getTargetState())) {
                                // For a target outside the segment, the scope runs from target to
                                // the initial state, the reverse of the enter case above.
                                exitValue = ((ContentTransform) factory.invoke(
                                        new StateTransitionScope(contentScope, target, transition.getSegment().getInitialState()))).getInitialContentExit();
                            } else {
                                exitValue = ((ContentTransform) factory.invoke(contentScope)).getInitialContentExit();
                            }
                        } else {
                            exitValue = ExitTransition.Companion.getNone();
                        }
                        composer.updateRememberedValue(exitValue);
                    }
                    ExitTransition exit = (ExitTransition) exitValue;
                    Object visibilityValue = composer.rememberedValue();
                    // Created only on first composition, starting active when target equals the
                    // current state; its two flags are refreshed below on every composition.
                    if (visibilityValue == empty) {
                        visibilityValue = new ContentVisibilityElement(Intrinsics.areEqual(target, destination.getValue()));
                        composer.updateRememberedValue(visibilityValue);
                    }
                    ContentVisibilityElement visibility = (ContentVisibilityElement) visibilityValue;
                    EnterTransition enter = transform.getTargetContentEnter();
                    // The content's z-index comes from the transform and is applied before the
                    // visibility element in the modifier chain.
                    Modifier zIndexModifier = new LayerIndexElement(transform.getTargetContentZIndex());
                    boolean isCurrent = Intrinsics.areEqual(target, destination.getValue());
                    visibility.activeState.setValue(isCurrent);
                    // Still the target but no longer the current or settled state: content is leaving.
                    boolean isExiting = Intrinsics.areEqual(target, source.getValue())
                            && !Intrinsics.areEqual(target, destination.getValue())
                            && !Intrinsics.areEqual(target, transition.transitionState.getCurrentState());
                    visibility.exitingState.setValue(isExiting);
                    Modifier contentModifier = zIndexModifier.then(visibility);
                    // The visible predicate is rebuilt only when the target instance changes; it
                    // accepts exactly the states equal to target.
                    boolean instanceChanged = composer.changedInstance(target);
                    Object visibleValue = composer.rememberedValue();
                    if (instanceChanged || visibleValue == empty) {
                        visibleValue = (Function1) state -> Intrinsics.areEqual(state, target);
                        composer.updateRememberedValue(visibleValue);
                    }
                    Function1 visible = (Function1) visibleValue;
                    // Keyed on the exit transition; the lambda reports whether its two arguments
                    // are equal.
                    boolean exitChanged = composer.changed(exit);
                    Object exitLambda = composer.rememberedValue();
                    if (exitChanged || exitLambda == empty) {
                        exitLambda = (Function2) (current, next) -> Intrinsics.areEqual(current, next);
                        composer.updateRememberedValue(exitLambda);
                    }
                    // Hands over the transition, predicate, modifier, enter and exit; the inner
                    // composable lambda draws the content by calling parentScope with the scope,
                    // this target and the composer.
                    VisibilityAnimator.show(transition, visible, contentModifier, enter, exit, (Function2) exitLambda,
                            ComposableLambdas.composableLambda(1831990167,
                                    (Function3) (scope, c, flags) -> this.parentScope.invoke(scope, target, c, 0), composer),
                            composer, 100663296);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // In this branch the shared fields are read as the Modifier, TimeMapper, string id
                // and callback stored by the forwarding constructor.
                Modifier contentModifier = (Modifier) modifier;
                TimeMapper timeMapper = (TimeMapper) styleConfig;
                String s = (String) contentId;
                Function1 callbackAction = (Function1) callback;
                // The changed flags for this call come from a fixed bit pattern, not from the
                // caller's flags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1597441);
                VisibilityAnimator.targetContent(this.target, contentModifier, this.factory, timeMapper, s, callbackAction, this.parentScope, composer, changedFlags);
                return unit;
            }
        }
    }

    /**
     * Builds the drawing form, branch 0; here modifier is the transition itself and contentId is
     * the content scope.
     */
    public PlayerContentLambda(Object target, AnimationTransition modifier, StateTransitionScope styleConfig, Function1 factory, StateTransitionScope contentId, Map callback, Function4 parentScope) {
        super(2);
        this.branch = 0;
        this.target = target;
        this.modifier = modifier;
        this.styleConfig = styleConfig;
        this.factory = factory;
        this.contentId = contentId;
        this.callback = callback;
        this.parentScope = parentScope;
    }
}
