/*
 * Layout modifier node that animates an element's size, offset and placement while it enters or
 * leaves, driven by a TransitionState and the change-size and scale data of its enter and exit
 * transitions. measure first settles the alignment for the current transition, then takes one of
 * three paths: a lookahead pass that measures the child and records its size, an enabled pass that
 * starts the alpha, scale, origin, size, offset and enter animations and hands their states to a
 * TransitionLambda for placement, or a plain pass that lays the child out at its own size.
 * lastSize carries the lookahead size into the later animated pass, and reset returns it to the
 * unmeasured marker.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SizeTransitionNode extends LayoutNode implements LayoutModifier {

    /**
     * Optional; when null the measured size is used as is and no size animation runs.
     */
    public AnimatedValue sizeAnimation;
    /**
     * Despite its name this drives the offset value passed to TransitionLambda; when null the
     * offset is 0L.
     */
    public AnimatedValue scaleAnimation;
    /**
     * Optional; when null no enter state is passed to placement.
     */
    public AnimatedValue enterAnimation;
    public AnimationConfig animationConfig;
    /**
     * Alignment cached for the transition in progress; cleared once the state reaches its target
     * so the next transition resolves it again.
     */
    public TimeMapper lastAlignment;
    /**
     * The lookahead pass writes the size packed with height in the high 32 bits and width in the
     * low 32 bits; otherwise it holds the unmeasured marker.
     */
    public long lastSize;
    /**
     * Bound to this node with selector 0 and passed as the spec argument of the size animation.
     */
    public final TransitionValueLambda sizeLambda;
    /**
     * Bound to this node with selector 1 and passed as the spec argument of the enter animation.
     */
    public final TransitionValueLambda scaleLambda;
    public ScaleSpecState scaleSpec;
    public TransitionState transitionState;
    /**
     * Evaluated on every non-lookahead measure; false skips all animations and lays the child out
     * at its measured size.
     */
    public Function0 isEnabled;
    public EnterTransition enterTransition;
    public ExitTransition exitTransition;

    public SizeTransitionNode(final TransitionState transitionState, final AnimatedValue sizeAnimation, final AnimatedValue scaleAnimation, final AnimatedValue enterAnimation, final EnterTransition enterTransition, final ExitTransition exitTransition, final ScaleSpecState scaleSpec, final Function0 isEnabled, final AnimationConfig animationConfig) {
        this.transitionState = transitionState;
        this.sizeAnimation = sizeAnimation;
        this.scaleAnimation = scaleAnimation;
        this.enterAnimation = enterAnimation;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.scaleSpec = scaleSpec;
        this.isEnabled = isEnabled;
        this.animationConfig = animationConfig;
        // Marker for a size that has not been measured yet.
        this.lastSize = -9223372034707292160L;
        OffsetMath.create(0, 0, 15);
        this.sizeLambda = new TransitionValueLambda(this, 0);
        this.scaleLambda = new TransitionValueLambda(this, 1);
    }

    @Override
    public final void reset() {
        // Forgets the recorded size, so the next animated pass starts from the freshly measured
        // size rather than a stale lookahead one.
        this.lastSize = -9223372034707292160L;
    }

    /**
     * While going from PreEnter to Visible the enter transition's change-size alignment is
     * preferred, with the exit one as fallback; in any other segment the order is reversed.
     * Returns null when neither side provides an alignment, and measure then uses TOP_START.
     */
    public final TimeMapper resolveAlignment() {
        if (this.transitionState.getSegment().isTransitioning(EnterExitState.PreEnter, EnterExitState.Visible)) {
            final ChangeSizeEffect changeSize = this.enterTransition.data.changeSize;
            if (changeSize != null) {
                final TimeMapper alignment = changeSize.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            final ChangeSizeEffect fallback = this.exitTransition.data.changeSize;
            if (fallback != null) {
                return fallback.alignment;
            }
        } else {
            final ChangeSizeEffect changeSize2 = this.exitTransition.data.changeSize;
            if (changeSize2 != null) {
                final TimeMapper alignment = changeSize2.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            final ChangeSizeEffect changeSize3 = this.enterTransition.data.changeSize;
            if (changeSize3 != null) {
                return changeSize3.alignment;
            }
        }
        return null;
    }

    @Override
    public final MeasureResult measure(final MeasureScope measureScope, final Transform transform, final long size) {
        // Current equal to target means no transition is running, so the cached alignment is
        // dropped; during a transition it is resolved only once, on the first measure.
        if (this.transitionState.state.getCurrent() == this.transitionState.target.getValue()) {
            this.lastAlignment = null;
        }
        else if (this.lastAlignment == null) {
            final TimeMapper alignment = this.resolveAlignment();
            this.lastAlignment = ((alignment == null) ? LayoutNodeProps.TOP_START : alignment);
        }
        final boolean lookingAhead = measureScope.isLookingAhead();
        // The same default alignment-line map is passed to every layout call in this method.
        final java.util.Map alignmentLines = ContentAlignment.DEFAULT;
        if (lookingAhead) {
            final MeasuredPlaceable placeable = transform.createEntry(size);
            // Example: height 30 and width 40 pack to 30 × 2^32 + 40 = 128849018920, and layout
            // receives 40 then 30.
            final long measuredSize = (long) placeable.height << 32 | ((long) placeable.width & 0xffffffffL);
            // The next enabled pass reads this as its start size, so the animation runs from the
            // lookahead size.
            this.lastSize = measuredSize;
            return measureScope.layout((int) (measuredSize & 0xffffffffL), (int) (measuredSize >> 32), alignmentLines, new PlaceLambda(placeable, 1));
        }
        // The enabled path takes every animation input from animationConfig, apart from the size,
        // offset and enter animations, which come from the node's own fields.
        if (((Boolean) this.isEnabled.invoke()).booleanValue()) {
            final AnimationConfig animationConfig = this.animationConfig;
            final AnimatedValue alphaAnimation = animationConfig.alphaAnimation;
            final ScaleSpecState spec = animationConfig.scaleSpec;
            final AnimatedValue configScaleAnimation = animationConfig.scaleAnimation;
            final TransitionState configTransition = animationConfig.transitionState;
            final EnterTransition enter = animationConfig.enterTransition;
            final TransitionData enterData = enter.data;
            final ExitTransition exit = animationConfig.exitTransition;
            final AnimatedValue originAnimation = animationConfig.originAnimation;
            IntStateRef alphaState;
            // Each of these animations is optional: a null AnimatedValue in the config leaves its
            // state null, and SharedEffectLambda gets that null as is.
            if (alphaAnimation != null) {
                final EnterSpecLambda enterSpecLambda = new EnterSpecLambda(0, enter, exit);
                // The spec's alpha becomes the initial value only when the spec is set; otherwise
                // null is passed.
                final Float alpha = spec.isSet() ? Float.valueOf(spec.alpha) : null;
                ExitSpecLambda exitSpecLambda = new ExitSpecLambda(enter, exit, spec, 0);
                alphaState = alphaAnimation.animate(enterSpecLambda, alpha, null, exitSpecLambda);
            }
            else {
                alphaState = null;
            }
            IntStateRef scaleState;
            if (configScaleAnimation != null) {
                final EnterSpecLambda enterSpecLambda2 = new EnterSpecLambda(1, enter, exit);
                final Float scale = spec.isSet() ? Float.valueOf(spec.scale) : null;
                FloatValue threshold;
                // With the spec unset there is no threshold. With it set, a missing scale effect
                // or a NaN amount both give threshold 0, so an amount of NaN and no effect at all
                // behave the same.
                if (spec.isSet()) {
                    final ScaleEffect effect = spec.scaleEffect;
                    float value;
                    if (effect != null) {
                        final float amount = effect.amount();
                        Float boxed = amount;
                        if (Float.isNaN(amount)) {
                            boxed = null;
                        }
                        if (boxed != null) {
                            value = boxed;
                        } else {
                            value = 0.0f;
                        }
                    } else {
                        value = 0.0f;
                    }
                    threshold = new FloatValue(value);
                } else {
                    threshold = null;
                }
                ExitSpecLambda exitSpecLambda2 = new ExitSpecLambda(enter, exit, spec, 1);
                scaleState = configScaleAnimation.animate(enterSpecLambda2, scale, threshold, exitSpecLambda2);
            }
            else {
                scaleState = null;
            }
            TransformOrigin origin;
            // Mirrors resolveAlignment but keys on the config state alone: in PreEnter the enter
            // scale's transform origin is preferred over the exit one, and in every other state
            // the exit one wins; null when neither side has scale data.
            if (configTransition.state.getCurrent() == EnterExitState.PreEnter) {
                if (enterData.scale != null) {
                    origin = new TransformOrigin(enterData.scale.transformOrigin);
                }
                else if (exit.data.scale != null) {
                    origin = new TransformOrigin(exit.data.scale.transformOrigin);
                }
                else {
                    origin = null;
                }
            }
            else if (exit.data.scale != null) {
                origin = new TransformOrigin(exit.data.scale.transformOrigin);
            }
            else if (enterData.scale != null) {
                origin = new TransformOrigin(enterData.scale.transformOrigin);
            }
            else {
                origin = null;
            }
            IntStateRef originState;
            if (originAnimation != null) {
                final SpecLambda originSpec = SpecLambda.ORIGIN_SPEC;
                TransformOrigin transformOrigin;
                // The spec's origin is used as the initial value only when the spec is set.
                if (spec.isSet()) {
                    transformOrigin = new TransformOrigin(spec.origin);
                }
                else {
                    transformOrigin = null;
                }
                SharedEffectLambda sharedEffectLambda = new SharedEffectLambda(origin, enter, exit, spec);
                originState = originAnimation.animate(originSpec, transformOrigin, null, sharedEffectLambda);
            }
            else {
                originState = null;
            }
            // Bundles the spec with the three optional animation states for use at placement time.
            final SharedEffectLambda sharedEffectLambda2 = new SharedEffectLambda(spec, alphaState, scaleState, originState);
            final MeasuredPlaceable placeable = transform.createEntry(size);
            final long measuredSize = (long) placeable.height << 32 | ((long) placeable.width & 0xffffffffL);
            long startSize;
            // Starts from the recorded lookahead size when there is one; without a prior
            // lookahead, start and measured size are equal.
            if (!IntSizeValue.isEqual(this.lastSize, -9223372034707292160L)) {
                startSize = this.lastSize;
            }
            else {
                startSize = measuredSize;
            }
            final AnimatedValue sizeAnim = this.sizeAnimation;
            IntStateRef sizeState;
            if (sizeAnim != null) {
                final SizeTargetLambda sizeTarget = new SizeTargetLambda(this, startSize, 0);
                // sizeLambda supplies the spec, and the target lambda gets startSize as its start
                // value.
                sizeState = sizeAnim.animate(this.sizeLambda, null, null, sizeTarget);
            }
            else {
                sizeState = null;
            }
            // The animated size, or the measured size when there is no size animation, is passed
            // through OffsetMath.constrain with the incoming size.
            final long constrained = OffsetMath.constrain(size, sizeState != null ? ((IntSizeValue) sizeState.getValue()).packed : measuredSize);
            final AnimatedValue offsetAnim = this.scaleAnimation;
            // Uses the same start size as the size animation, with selector 2 in its target
            // lambda.
            final long offset = offsetAnim != null ? ((SizeValue) offsetAnim.animate(SpecLambda.OFFSET_SPEC, null, null, new SizeTargetLambda(this, startSize, 2)).getValue()).packed : 0L;
            final AnimatedValue enterAnim = this.enterAnimation;
            IntStateRef enterState;
            if (enterAnim != null) {
                final ScaleSpecState scaleSpec = this.scaleSpec;
                SizeValue initialOffset;
                // The spec's offset becomes the initial value only when the spec is set.
                if (scaleSpec.isSet()) {
                    initialOffset = new SizeValue(scaleSpec.offset);
                }
                else {
                    initialOffset = null;
                }
                OffsetValue offsetThreshold;
                // Both components come from a packed 0L, and a NaN component is replaced by 0;
                // with the spec unset there is no threshold.
                if (this.scaleSpec.isSet()) {
                    final float first = PackedPair.x(0L);
                    Float boxedFirst = first;
                    if (Float.isNaN(first)) {
                        boxedFirst = null;
                    }
                    final float x = boxedFirst != null ? boxedFirst.floatValue() : 0.0f;
                    final float second = PackedPair.y(0L);
                    Float boxedSecond = second;
                    if (Float.isNaN(second)) {
                        boxedSecond = null;
                    }
                    final float y = boxedSecond != null ? boxedSecond.floatValue() : 0.0f;
                    offsetThreshold = new OffsetValue(x, y);
                }
                else {
                    offsetThreshold = null;
                }
                final SizeTargetLambda enterTarget = new SizeTargetLambda(this, startSize, 1);
                enterState = enterAnim.animate(this.scaleLambda, initialOffset, offsetThreshold, enterTarget);
            }
            else {
                enterState = null;
            }
            // Here the width comes from the high half and the height from the low half of the
            // constrained size.
            final int height = (int) (constrained & 0xffffffffL);
            // TransitionLambda receives both the measured and the animated sizes, plus the offset
            // and enter state, so placement can shift the child inside the animated bounds.
            return measureScope.layout((int) (constrained >> 32), height, alignmentLines, new TransitionLambda(this, enterState, measuredSize, startSize, constrained, placeable, offset, sharedEffectLambda2));
        }
        // Disabled path: the child is measured and placed at its own size with no animation.
        final MeasuredPlaceable placeable = transform.createEntry(size);
        return measureScope.layout(placeable.width, placeable.height, alignmentLines, new PlaceLambda(placeable, 2));
    }

    @Override
    public final void draw(ContentDrawer scope) {
    }
}
