package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda for two composables, chosen by variant. The three option fields hold different
 * types in each variant.
 */
public final class ComposableCoroutine extends Lambda implements Function2 {
    public final int variant;
    public final ScopeState state;
    public final LayoutModifier modifier;
    public final Function1 callback;
    public final Object thirdOption;
    public final Object firstOption;
    public final Object secondOption;
    public final ContentBlock content;
    public final int changedFlags;

    /**
     * Variant 1: the first and second options are the enter and exit transitions, and the third is
     * the block.
     */
    public ComposableCoroutine(ScopeState state, Function1 callback, LayoutModifier modifier, EnterTransition enterTransition, ExitTransition exitTransition, Function2 block, ContentBlock content, int changedFlags) {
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
                    // Bit 0 is set on the captured flags before they are updated.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // animatedTagList takes the modifier before the callback, while
                    // animatedVisibility takes them in the reverse order.
                    TagListComposables.animatedTagList(this.state, this.modifier, this.callback, timeMapper, firstAction, secondAction, this.content, composer, flags);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    EnterTransition enterTransition = (EnterTransition) firstOption;
                    ExitTransition exitTransition = (ExitTransition) secondOption;
                    Function2 block = (Function2) thirdOption;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    VisibilityComposables.animatedVisibility(this.state, this.callback, this.modifier, enterTransition, exitTransition, block, this.content, composer, flags);
                    return unit;
                }
        }
    }

    /**
     * Variant 0: the third option is the time mapper, and the first and second options are
     * actions.
     */
    public ComposableCoroutine(ScopeState state, LayoutModifier modifier, Function1 callback, TimeMapper timeMapper, Function1 firstAction, Function1 secondAction, ContentBlock content, int changedFlags) {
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
