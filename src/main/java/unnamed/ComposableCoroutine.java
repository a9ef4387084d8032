/*
 * Restart lambda that re-runs one of two VisibilityAnimator composables with the arguments it
 * captured: variant 0 calls content and variant 1 calls show. Each constructor fixes the variant
 * and stores its variant-specific arguments in the three shared option fields. invoke casts them
 * back to the types that constructor took, so the type held by a field depends on the variant.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ComposableCoroutine extends Lambda implements Function2 {
    /**
     * 0 when built by the constructor taking a TimeMapper, 1 for the one taking two Fades; any
     * value other than 0 takes the show branch.
     */
    public final int variant;
    public final Transition state;
    public final Modifier modifier;
    public final Function1 callback;
    /**
     * Holds the TimeMapper in variant 0 and the Function2 block in variant 1.
     */
    public final Object thirdOption;
    /**
     * The first action in variant 0 and the enter Fades in variant 1; secondOption likewise holds
     * the second action or the exit Fades.
     */
    public final Object firstOption;
    public final Object secondOption;
    /**
     * A Function4 in variant 0 and a Function3 in variant 1, cast to match in invoke.
     */
    public final kotlin.Function content;
    public final int changedFlags;

    public ComposableCoroutine(Transition state, Function1 callback, Modifier modifier, Fades enterTransition, Fades exitTransition, Function2 block, Function3 content, int changedFlags) {
        super(2);
        this.variant = 1;
        this.state = state;
        this.callback = callback;
        this.modifier = modifier;
        this.firstOption = enterTransition;
        this.secondOption = exitTransition;
        this.thirdOption = block;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * The first argument must be the Composer; the second is unboxed as an int and otherwise
     * unused. The stored changed flags get their lowest bit set before updateChangedFlags is
     * applied, and Unit is returned in both branches.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        Object thirdOption = this.thirdOption;
        Object secondOption = this.secondOption;
        Object firstOption = this.firstOption;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    TimeMapper timeMapper = (TimeMapper) thirdOption;
                    Function1 firstAction = (Function1) firstOption;
                    Function1 secondAction = (Function1) secondOption;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // content takes the modifier before the callback, while show
                    // takes them in the reverse order.
                    VisibilityAnimator.content(this.state, this.modifier, this.callback, timeMapper, firstAction, secondAction, (Function4) this.content, composer, flags);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    Fades enterTransition = (Fades) firstOption;
                    Fades exitTransition = (Fades) secondOption;
                    Function2 block = (Function2) thirdOption;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    VisibilityAnimator.show(this.state, this.callback, this.modifier, enterTransition, exitTransition, block, (Function3) this.content, composer, flags);
                    return unit;
                }
        }
    }

    public ComposableCoroutine(Transition state, Modifier modifier, Function1 callback, TimeMapper timeMapper, Function1 firstAction, Function1 secondAction, Function4 content, int changedFlags) {
        super(2);
        this.variant = 0;
        this.state = state;
        this.modifier = modifier;
        this.callback = callback;
        this.thirdOption = timeMapper;
        this.firstOption = firstAction;
        this.secondOption = secondAction;
        this.content = content;
        this.changedFlags = changedFlags;
    }
}
