package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Shared layout helpers of the app's Compose code.
 */
public final class MovableContentApplier {
    private MovableContentApplier() {
    }

    /** The policy create makes, kept by the composition while arrangement and alignment stay the same. */
    public static Object rememberPolicy(int key, Object arrangement, Object alignment, Composer composer, Function0 create) {
        composer.startReplaceGroup(key);
        boolean argumentsChanged = composer.changed(arrangement) | composer.changed(alignment);
        Object policy = composer.rememberedValue();
        if (argumentsChanged || policy == ComposerEmpty.EMPTY) {
            policy = create.invoke();
            composer.updateRememberedValue(policy);
        }
        composer.endGroup(false);
        return policy;
    }

    /**
     * Measures a row's or a column's children along the main axis: the unweighted ones first, each
     * in the space the ones before it left (with the spacing after it), then the weighted ones share
     * what remains (of mainAxisMax when bounded, else of mainAxisMin) by weight. The policy
     * arranges them along the main axis and makes the result that places them.
     */
    public static MeasureResult measureRowColumn(RowColumnPolicy policy, int mainAxisMin, int mainAxisMax, int crossAxisMin, int crossAxisMax,
            int spacing, MeasureScope scope, List measurables, MeasuredPlaceable[] placeables, int count) {
        float totalWeight = 0.0F;
        int weightedCount = 0;
        int fixedSpace = 0;
        int crossAxisSpace = 0;
        int spaceAfterLast = 0;
        for (int i = 0; i < count; i++) {
            Transform child = (Transform) measurables.get(i);
            float weight = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(child));
            if (weight > 0.0F) {
                totalWeight += weight;
                weightedCount++;
                continue;
            }
            int remaining = mainAxisMax == Constraints.INFINITY ? Constraints.INFINITY : Math.max(mainAxisMax - fixedSpace, 0);
            MeasuredPlaceable placeable = child.createEntry(policy.createConstraints(0, remaining, crossAxisMax, false));
            int size = policy.mainAxisSize(placeable);
            spaceAfterLast = remaining == Constraints.INFINITY ? spacing : Math.max(Math.min(spacing, remaining - size), 0);
            fixedSpace += size + spaceAfterLast;
            crossAxisSpace = Math.max(crossAxisSpace, policy.crossAxisSize(placeable));
            placeables[i] = placeable;
        }

        int weightedSpace = 0;
        if (weightedCount == 0) {
            // No spacing after the last child.
            fixedSpace -= spaceAfterLast;
        } else {
            int target = mainAxisMax != Constraints.INFINITY ? mainAxisMax : mainAxisMin;
            int spacingTotal = spacing * (weightedCount - 1);
            int remaining = Math.max(target - fixedSpace - spacingTotal, 0);
            float unit = remaining / totalWeight;
            int rounded = 0;
            for (int i = 0; i < count; i++) {
                float weight = LayoutUtils.valueOrZero(LayoutUtils.asTextValue((Transform) measurables.get(i)));
                if (weight > 0.0F) {
                    rounded += Math.round(unit * weight);
                }
            }
            // The pixels lost or gained by rounding go one by one to the first weighted children.
            int remainder = remaining - rounded;
            for (int i = 0; i < count; i++) {
                Transform child = (Transform) measurables.get(i);
                float weight = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(child));
                if (weight <= 0.0F) {
                    continue;
                }
                int step = Integer.signum(remainder);
                remainder -= step;
                int size = Math.max(Math.round(unit * weight) + step, 0);
                // A child that does not fill may take less than its share.
                MeasuredPlaceable placeable = child.createEntry(policy.createConstraints(LayoutUtils.asTextValue(child).fill ? size : 0, size, crossAxisMax, true));
                weightedSpace += policy.mainAxisSize(placeable);
                crossAxisSpace = Math.max(crossAxisSpace, policy.crossAxisSize(placeable));
                placeables[i] = placeable;
            }
            weightedSpace = mainAxisMax == Constraints.INFINITY ? weightedSpace + spacingTotal
                    : Math.min(weightedSpace + spacingTotal, Math.max(mainAxisMax - fixedSpace, 0));
        }

        int mainAxisLayoutSize = Math.max(fixedSpace + weightedSpace, mainAxisMin);
        int crossAxisLayoutSize = Math.max(crossAxisSpace, crossAxisMin);
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            sizes[i] = policy.mainAxisSize(placeables[i]);
        }
        int[] positions = new int[count];
        policy.placeChildren(mainAxisLayoutSize, scope, sizes, positions);
        return policy.measureChildren(placeables, scope, positions, mainAxisLayoutSize, crossAxisLayoutSize);
    }

    /** A press that began with this change and that no handler consumed yet. */
    public static boolean changedToDown(TouchSample sample) {
        return !sample.isConsumed() && !sample.previousPressed && sample.pressed;
    }

    /** A lift that happened with this change and that no handler consumed yet. */
    public static boolean changedToUp(TouchSample sample) {
        return !sample.isConsumed() && sample.previousPressed && !sample.pressed;
    }

    /** A lift with this change, consumed or not. */
    public static boolean isReleased(TouchSample sample) {
        return sample.previousPressed && !sample.pressed;
    }

    /** The move since the previous event (packed offset); zero once consumed unless ignoreConsumed. */
    public static long positionChange(TouchSample sample, boolean ignoreConsumed) {
        if (sample.isConsumed() && !ignoreConsumed) {
            return 0L;
        }
        return OffsetMath.minus(sample.position, sample.previousPosition);
    }

    /**
     * Whether the sample lies outside the node's size (packed ints: width high, height low) grown on
     * every side by the extended touch padding (packed floats: horizontal high, vertical low).
     */
    public static boolean isOutOfBounds(TouchSample sample, long size, long extendedPadding) {
        float x = Float.intBitsToFloat((int) (sample.position >> 32));
        float y = Float.intBitsToFloat((int) (sample.position & 0xFFFFFFFFL));
        float padX = Float.intBitsToFloat((int) (extendedPadding >> 32));
        float padY = Float.intBitsToFloat((int) (extendedPadding & 0xFFFFFFFFL));
        return x < -padX || x > (int) (size >> 32) + padX || y < -padY || y > (int) (size & 0xFFFFFFFFL) + padY;
    }
}
