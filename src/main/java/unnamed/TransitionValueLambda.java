/*
 * Function that picks the animation spec for a transition segment of a size-transition node. Mode
 * 0 returns the size-change spec, and any other mode returns the slide spec. Entering segments
 * (PreEnter to Visible) take the spec from the node's enter data, and exiting segments (Visible to
 * PostExit) take it from its exit data. Other segments, or a missing effect or spec, fall back to
 * the matching default.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TransitionValueLambda extends Lambda implements Function1 {
    public final int mode;
    public final SizeTransitionNode owner;

    public TransitionValueLambda(SizeTransitionNode sizeTransitionNode, int i) {
        super(1);
        this.mode = i;
        this.owner = sizeTransitionNode;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        TransitionSpec spec;
        EnterExitState preEnter = EnterExitState.PreEnter;
        EnterExitState visible = EnterExitState.Visible;
        EnterExitState postExit = EnterExitState.PostExit;
        SizeTransitionNode sizeTransitionNode = this.owner;
        switch (this.mode) {
            case 0:
                TransitionSegment initialState = (TransitionSegment) obj;
                spec = null;
                // Example: an entering segment whose enter data has no size-change effect leaves
                // spec null, so the default size spec is returned below.
                if (initialState.isTransitioningTo(preEnter, visible)) {
                    ChangeSizeEffect c = sizeTransitionNode.enter.data.changeSize;
                    if (c != null) {
                        spec = c.spec;
                    }
                } else if (initialState.isTransitioningTo(visible, postExit)) {
                    ChangeSizeEffect c2 = sizeTransitionNode.exit.data.changeSize;
                    if (c2 != null) {
                        spec = c2.spec;
                    }
                } else {
                    spec = EnterExitDefaults.DEFAULT_SIZE_SPEC;
                }
                // This null check covers both a missing effect and a missing spec inside it.
                return spec == null ? EnterExitDefaults.DEFAULT_SIZE_SPEC : spec;
            default:
                TransitionSegment initialState2 = (TransitionSegment) obj;
                if (initialState2.isTransitioningTo(preEnter, visible)) {
                    SlideEffect slide = sizeTransitionNode.enter.data.slide;
                    if (slide != null) {
                        spec = slide.spec;
                        // A slide spec that is present returns at once. A missing effect or a
                        // missing spec falls through to the default offset spec.
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = EnterExitDefaults.DEFAULT_OFFSET_SPEC;
                } else if (initialState2.isTransitioningTo(visible, postExit)) {
                    SlideEffect slide2 = sizeTransitionNode.exit.data.slide;
                    if (slide2 != null) {
                        spec = slide2.spec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = EnterExitDefaults.DEFAULT_OFFSET_SPEC;
                } else {
                    spec = EnterExitDefaults.DEFAULT_OFFSET_SPEC;
                }
                return spec;
        }
    }
}
