/*
 * A Function1 whose behaviour depends on mode; operand's type and the meaning of input differ in
 * each branch. Mode 0 uses a FlagHolder as a latch that, once set, stays set, and returns whether
 * the input may proceed. Mode 1 scales a MutableTime by a record's scale times factor. Mode 2
 * builds a ShapeStyle with factor as its third argument. Any other mode advances a SeekController
 * from a frame time, using factor as a speed divisor.
 */
package unnamed;

import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchingFunction implements Function1 {
    public final int mode;
    public final Object operand;
    public final float factor;

    /**
     * This constructor always selects mode 0, so operand must be a FlagHolder.
     */
    public SwitchingFunction(float factor, FlagHolder operand) {
        this.mode = 0;
        this.factor = factor;
        this.operand = operand;
    }

    @Override
    public final Object invoke(Object input) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        float factor = this.factor;
        Object operand = this.operand;
        switch (mode) {
            case 0: {
                FlagHolder flagHolder = (FlagHolder) operand;
                OrientationProvider orientationProvider = (OrientationProvider) input;
                boolean shouldWait = Intrinsics.areEqual(orientationProvider.getLabel(), "waiting");
                boolean inRange;
                if (orientationProvider.getOrientation() != null) {
                    Orientation orientation = orientationProvider.getOrientation();
                    // The accepted range of the factor depends on the orientation.
                    inRange = orientation == Orientation.Horizontal ? factor <= 30.0F : factor > 30.0F && factor <= 90.0F;
                } else {
                    inRange = false;
                }

                // Once value is true it stays true, and every later call returns false. For
                // example, label "waiting", Horizontal and factor 20 set the latch; the same input
                // with factor 45 leaves it unchanged.
                boolean blocked = flagHolder.value || shouldWait && inRange;
                flagHolder.value = blocked;
                return !blocked;
            }
            case 1: {
                TagRecord record = (TagRecord) operand;
                MutableTime target = (MutableTime) input;
                // For example, record.scale 2 and factor 0.5 apply a scale of 1.0.
                target.applyScale(record.scale * factor);
                return unit;
            }
            case 2: {
                Function1 styleFunction = (Function1) operand;
                ShapeInput shapeInput = (ShapeInput) input;
                // styleFunction is called twice on the same input: outline comes from the first
                // result and fill from the second.
                return new ShapeStyle(((ShapeStyle) styleFunction.invoke(shapeInput)).outline,
                        ((ShapeStyle) styleFunction.invoke(shapeInput)).fill, factor, null);
            }
            default: {
                SeekController controller = (SeekController) operand;
                long frameTime = (Long) input;
                boolean started = controller.isStarted();
                TimeAnchor anchor = controller.anchor;
                // Nothing happens once the controller reports it has started.
                if (!started) {
                    // Long.MIN_VALUE marks an unset anchor. The first frame becomes the anchor and
                    // sets the start flag, so that frame's play time is 0.
                    if (anchor.get() == Long.MIN_VALUE) {
                        anchor.set(frameTime);
                        ((MutableValue) controller.startFlag.state).setValue(Boolean.TRUE);
                    }

                    // For example, anchor 1000, frame 5000 and factor 2 give 4000 / 2 = 2000. With
                    // factor 0 the raw 4000 is used, avoiding a division by zero.
                    long playTime = frameTime - anchor.get();
                    if (factor != 0.0F) {
                        playTime = MathKt.roundToLong((double) playTime / factor);
                    }

                    controller.seekTo(playTime);
                    // The flag passed to update is true exactly when factor is 0.
                    controller.update(playTime, factor == 0.0F);
                }

                return unit;
            }
        }
    }

    /**
     * Sets any mode; operand must match the type that mode casts it to in invoke.
     */
    public SwitchingFunction(float factor, int mode, Object operand) {
        this.mode = mode;
        this.operand = operand;
        this.factor = factor;
    }
}
