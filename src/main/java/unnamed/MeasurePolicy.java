package unnamed;

import java.util.List;

/**
 * Measures a layout node's children (their Transform measurables) and returns its size and
 * placement; the intrinsic sizes default to measuring with the one bound given.
 */
public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);

    default int maxIntrinsicWidth(LayoutDirectionAware scope, List measurables, int height) {
        return measure(new MeasureScope(scope.getDensity(), scope.getLayoutDirection()), measurables,
                Constraints.of(0, Constraints.INFINITY, 0, height)).width;
    }

    default int minIntrinsicWidth(LayoutDirectionAware scope, List measurables, int height) {
        return maxIntrinsicWidth(scope, measurables, height);
    }

    default int maxIntrinsicHeight(LayoutDirectionAware scope, List measurables, int width) {
        return measure(new MeasureScope(scope.getDensity(), scope.getLayoutDirection()), measurables,
                Constraints.of(0, width, 0, Constraints.INFINITY)).height;
    }

    default int minIntrinsicHeight(LayoutDirectionAware scope, List measurables, int width) {
        return maxIntrinsicHeight(scope, measurables, width);
    }
}
