/*
 * One Function1 class holds three mappings from a transition phase to a value, chosen by classId.
 * Case 0 gives a size as a LongValue, case 1 a slide offset as a DurationValue, and any other id
 * an alignment offset as a DurationValue. Each reads the enter or exit transition data of the
 * captured SizeTransitionNode and applies its size or slide function to the captured
 * $anchorOffset. Phase ordinal 0 selects enter effects and ordinal 2 selects exit effects. Ordinal
 * 1 keeps the anchor unchanged in case 0 and gives zero in the other two cases.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AnchorOffsetLambda extends Lambda implements Function1 {
    /**
     * Set once in the constructor; 0 and 1 select their own cases, and every other value falls
     * through to the alignment case.
     */
    public final int classId;
    public final long $anchorOffset;
    public final SizeTransitionNode this$0;

    public AnchorOffsetLambda(SizeTransitionNode sizeTransitionNode, long j, int i) {
        // The arity of 1 matches the single phase argument that invoke casts.
        super(1);
        this.classId = i;
        this.this$0 = sizeTransitionNode;
        this.$anchorOffset = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        long j = this.$anchorOffset;
        long result = 0L;
        Object value = null;
        SizeTransitionNode node = this.this$0;
        switch (classId) {
            case 0: {
                int ordinal = ((TransitionPhase) obj).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Ordinals past 2 are not expected; value is still null at this point.
                            Assert.unreachable();
                            return value;
                        }
                        // Exit phase: the exit size function maps the anchor. If there is no
                        // effect or no function, j passes through unchanged, as it does for
                        // ordinal 1.
                        ChangeSizeEffect changeSizeEffect = node.exitTransition.data.sizeEffect;
                        if (changeSizeEffect != null) {
                            Function1 sizeFunction = changeSizeEffect.sizeFunction;
                            if (sizeFunction != null) {
                                j = ((LongValue) sizeFunction.invoke(new LongValue(j))).value;
                            }
                        }
                    }
                } else {
                    // Enter phase: the same mapping, using the enter transition's size effect.
                    ChangeSizeEffect changeSizeEffect = node.enterTransition.data.sizeEffect;
                    if (changeSizeEffect != null) {
                        Function1 sizeFunction = changeSizeEffect.sizeFunction;
                        if (sizeFunction != null) {
                            j = ((LongValue) sizeFunction.invoke(new LongValue(j))).value;
                        }
                    }
                }
                value = new LongValue(j);
                return value;
            }
            case 1: {
                TransitionPhase transitionPhase = (TransitionPhase) obj;
                // A PostExit phase with no exit slide falls back to a zero offset.
                if (transitionPhase == TransitionPhase.PostExit && node.exitTransition.data.slideEffect == null) {
                    result = 0L;
                } else {
                    // Both slide offsets are computed before the phase is examined. Example: enter
                    // gives 5 and exit gives 7; then ordinal 0 returns 5, ordinal 2 returns 7, and
                    // ordinal 1 returns 0.
                    SlideEffect slideEffect = node.enterTransition.data.slideEffect;
                    Function1 enterSlide;
                    long enterOffset;
                    if (slideEffect != null && (enterSlide = slideEffect.slideFunction) != null) {
                        enterOffset = ((DurationValue) enterSlide.invoke(new LongValue(j))).value;
                    } else {
                        enterOffset = 0L;
                    }
                    SlideEffect slideEffect2 = node.exitTransition.data.slideEffect;
                    Function1 exitSlide;
                    long exitOffset;
                    if (slideEffect2 != null && (exitSlide = slideEffect2.slideFunction) != null) {
                        exitOffset = ((DurationValue) exitSlide.invoke(new LongValue(j))).value;
                    } else {
                        exitOffset = 0L;
                    }
                    int ordinal = transitionPhase.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Assert.unreachable();
                                return value;
                            }
                            result = exitOffset;
                        }
                    } else {
                        result = enterOffset;
                    }
                }
                value = new DurationValue(result);
                return value;
            }
            default: {
                TransitionPhase transitionPhase = (TransitionPhase) obj;
                // Only a change of alignment between the last and the current one yields an offset
                if (node.lastAlignment != null && node.resolveAlignment() != null && !Intrinsics.areEqual(node.lastAlignment, node.resolveAlignment())) {
                    // Here ordinals 0 and 1 both leave result at zero, so only ordinal 2 produces
                    // an offset.
                    int ordinal = transitionPhase.ordinal();
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            Assert.unreachable();
                            return value;
                        }
                        ChangeSizeEffect changeSizeEffect = node.exitTransition.data.sizeEffect;
                        if (changeSizeEffect != null) {
                            long anchorOffset;
                            // targetSize is the exit size function applied to the captured anchor,
                            // which is then laid out under each alignment.
                            long targetSize = ((LongValue) changeSizeEffect.sizeFunction.invoke(new LongValue(anchorOffset = this.$anchorOffset))).value;
                            TimeMapper resolveAlignment = node.resolveAlignment();
                            Direction ltr = Direction.Ltr;
                            long currentOffset = resolveAlignment.align(anchorOffset, targetSize, ltr);
                            TimeMapper lastAlignment = node.lastAlignment;
                            // The offset is the current alignment's position minus the last
                            // alignment's position for the same anchor and target size, both using
                            // Ltr.
                            result = DurationValue.minus(currentOffset, lastAlignment.align(anchorOffset, targetSize, ltr));
                        }
                    }
                }
                value = new DurationValue(result);
                return value;
            }
        }
    }
}
