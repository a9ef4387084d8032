/*
 * Lays out children in a vertical column, with height as the main axis and width as the cross
 * axis. measure passes the constraints and the pixel-rounded spacing to
 * MovableContentApplier.measureRowColumn, together with this policy. The policy's mainAxisSize,
 * crossAxisSize, createConstraints, placeChildren and measureChildren supply the column-specific
 * steps. The four intrinsic methods estimate sizes without measuring: unweighted children take
 * their own size, and weighted children share space in proportion to their weight. Children with a
 * negative weight add no size, but they still count toward the gaps of spacing.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements MeasurePolicy, RowColumnPolicy {
    public final VerticalArrangement verticalArrangement;
    public final HorizontalBias horizontalAlignment;

    public ColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalBias horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    /** A column's measure policy, kept by the composition while its arrangement and alignment stay the same. */
    public static ColumnMeasurePolicy columnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalBias horizontalAlignment, Composer composer, int changed) {
        return (ColumnMeasurePolicy) MovableContentApplier.rememberPolicy(1089876336, verticalArrangement, horizontalAlignment, composer,
                () -> new ColumnMeasurePolicy(verticalArrangement, horizontalAlignment));
    }

    @Override
    public MeasureResult measureChildren(MeasuredPlaceable[] placeables, MeasureScope scope, int[] positions, int mainAxisSize, int crossAxisSize) {
        PlacementBlock block = new PlacementBlock(placeables, this.horizontalAlignment, crossAxisSize, scope, positions);
        // The layout is crossAxisSize wide and mainAxisSize tall, because a column stacks its
        // children vertically.
        return scope.layout(crossAxisSize, mainAxisSize, ContentAlignment.DEFAULT, block);
    }

    @Override
    public int maxIntrinsicHeight(LayoutDirectionAware scope, List children, int extent) {
        int spacing = scope.roundToPx(this.verticalArrangement.spacing());
        // With no children the result is 0, which also avoids counting -1 gaps of spacing.
        if (children.isEmpty()) {
            return 0;
        } else {
            int size = children.size();
            int maxPerWeight = 0;
            int fixedTotal = 0;
            float totalWeight = 0.0F;

            // Unweighted children add their height directly. Each weighted child implies a height
            // per unit of weight, and the largest such value is later scaled by the total weight,
            // so every weighted child gets at least its own height.
            for (int index = 0; index < size; ++index) {
                Transform child = (Transform)children.get(index);
                float weight = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(child));
                int childSize = child.maxIntrinsicHeight(extent);
                if (weight == 0.0F) {
                    fixedTotal += childSize;
                } else if (weight > 0.0F) {
                    totalWeight += weight;
                    maxPerWeight = Math.max(maxPerWeight, Math.round(childSize / weight));
                }
            }

            // Worked example: a fixed child of 20, a weight-1 child of 30 and a weight-2 child of
            // 40 give maxPerWeight = max(30, 20) = 30 and content = round(30 × 3) + 20 = 110. With
            // spacing 8 between the three children, the result is 126.
            int content = Math.round(maxPerWeight * totalWeight) + fixedTotal;
            return (children.size() - 1) * spacing + content;
        }
    }

    @Override
    public void placeChildren(int total, MeasureScope scope, int[] sizes, int[] positions) {
        // Main-axis placement is delegated to the vertical arrangement, which gets the total
        // height, the child sizes and the positions array.
        this.verticalArrangement.arrange(total, scope, sizes, positions);
    }

    @Override
    public int minIntrinsicWidth(LayoutDirectionAware scope, List children, int extent) {
        int spacing = scope.roundToPx(this.verticalArrangement.spacing());
        if (children.isEmpty()) {
            return 0;
        } else {
            // Spacing is reserved first and capped at extent, so the room left for children never
            // starts out negative.
            int used = Math.min((children.size() - 1) * spacing, extent);
            int size = children.size();
            int result = 0;
            float totalWeight = 0.0F;

            for (int index = 0; index < size; ++index) {
                Transform child = (Transform)children.get(index);
                float weight = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(child));
                // An unweighted child gets the height it would take when unbounded, cut down to
                // what is left, and is then asked for its width at that height. Used grows each
                // time, so later children see less room.
                if (weight == 0.0F) {
                    // Integer.MAX_VALUE stands for an unbounded extent and is kept as it is rather
                    // than reduced.
                    int remaining = extent == Integer.MAX_VALUE ? Integer.MAX_VALUE : extent - used;
                    int childExtent = Math.min(child.maxIntrinsicHeight(Integer.MAX_VALUE), remaining);
                    used += childExtent;
                    result = Math.max(result, child.minIntrinsicWidth(childExtent));
                } else if (weight > 0.0F) {
                    totalWeight += weight;
                }
            }

            // Weighted children share what is left of extent per unit of weight. For example, with
            // extent 200, three children, spacing 10 and one fixed child 50 tall, used is 70, and
            // a total weight of 2 gives round(130 / 2) = 65.
            int weightUnit;
            if (totalWeight == 0.0F) {
                weightUnit = 0;
            } else if (extent == Integer.MAX_VALUE) {
                weightUnit = Integer.MAX_VALUE;
            } else {
                weightUnit = Math.round(Math.max(extent - used, 0) / totalWeight);
            }

            int count = children.size();
            for (int index = 0; index < count; ++index) {
                Transform child = (Transform)children.get(index);
                float weight = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(child));
                if (weight > 0.0F) {
                    // A weighted child is asked for its width at weightUnit × weight, for example
                    // 65 for weight 1; an unbounded unit stays unbounded.
                    result = Math.max(result, child.minIntrinsicWidth(weightUnit != Integer.MAX_VALUE ? Math.round(weightUnit * weight) : Integer.MAX_VALUE));
                }
            }
            // The widest child decides the column's width.
            return result;
        }
    }

    @Override
    public long createConstraints(int minMain, int maxMain, int maxCross, boolean exact) {
        long constraints;
        // Both branches build the same constraints from 0, maxCross, minMain and maxMain, so exact
        // does not change the result.
        if (exact) {
            constraints = Constraints.of(0, maxCross, minMain, maxMain);
        } else {
            constraints = Constraints.of(0, maxCross, minMain, maxMain);
        }

        return constraints;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ColumnMeasurePolicy)) {
            return false;
        } else {
            ColumnMeasurePolicy other = (ColumnMeasurePolicy)o;
            if (!this.verticalArrangement.equals(other.verticalArrangement)) {
                return false;
            } else {
                return this.horizontalAlignment.equals(other.horizontalAlignment);
            }
        }
    }

    @Override
    public int mainAxisSize(MeasuredPlaceable placeable) {
        // Height is the main axis of a column.
        return placeable.height;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List children, long constraints) {
        // Height bounds become the main-axis range and width bounds the cross-axis range. Spacing
        // is rounded to pixels once, and an empty placeable array sized to the children is passed
        // along with the child count.
        return MovableContentApplier.measureRowColumn(this, Constraints.minHeight(constraints), Constraints.maxHeight(constraints), Constraints.minWidth(constraints), Constraints.maxWidth(constraints), scope.roundToPx(this.verticalArrangement.spacing()), scope, children, new MeasuredPlaceable[children.size()], children.size());
    }

    @Override
    public int minIntrinsicHeight(LayoutDirectionAware scope, List children, int extent) {
        int spacing = scope.roundToPx(this.verticalArrangement.spacing());
        if (children.isEmpty()) {
            return 0;
        } else {
            int size = children.size();
            int maxPerWeight = 0;
            int fixedTotal = 0;
            float totalWeight = 0.0F;

            for (int index = 0; index < size; ++index) {
                Transform child = (Transform)children.get(index);
                float weight = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(child));
                // Uses the same weight scaling as maxIntrinsicHeight, but each child reports its
                // minimum height at the given width.
                int childSize = child.minIntrinsicHeight(extent);
                if (weight == 0.0F) {
                    fixedTotal += childSize;
                } else if (weight > 0.0F) {
                    totalWeight += weight;
                    maxPerWeight = Math.max(maxPerWeight, Math.round(childSize / weight));
                }
            }

            int content = Math.round(maxPerWeight * totalWeight) + fixedTotal;
            return (children.size() - 1) * spacing + content;
        }
    }

    public int hashCode() {
        // Combines the alignment's bias float with the arrangement's hash, using the factor 31.
        return Float.hashCode(this.horizontalAlignment.bias) + this.verticalArrangement.hashCode() * 31;
    }

    @Override
    public int crossAxisSize(MeasuredPlaceable placeable) {
        // Width is the cross axis of a column.
        return placeable.width;
    }

    @Override
    public int maxIntrinsicWidth(LayoutDirectionAware scope, List children, int extent) {
        int spacing = scope.roundToPx(this.verticalArrangement.spacing());
        if (children.isEmpty()) {
            return 0;
        } else {
            int used = Math.min((children.size() - 1) * spacing, extent);
            int size = children.size();
            int result = 0;
            float totalWeight = 0.0F;

            for (int index = 0; index < size; ++index) {
                Transform child = (Transform)children.get(index);
                float weight = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(child));
                if (weight == 0.0F) {
                    int remaining = extent == Integer.MAX_VALUE ? Integer.MAX_VALUE : extent - used;
                    // Works like minIntrinsicWidth, except that each child reports its maximum
                    // width. The height used to divide the space is still each child's unbounded
                    // max intrinsic height.
                    int childExtent = Math.min(child.maxIntrinsicHeight(Integer.MAX_VALUE), remaining);
                    used += childExtent;
                    result = Math.max(result, child.maxIntrinsicWidth(childExtent));
                } else if (weight > 0.0F) {
                    totalWeight += weight;
                }
            }

            int weightUnit;
            if (totalWeight == 0.0F) {
                weightUnit = 0;
            } else if (extent == Integer.MAX_VALUE) {
                weightUnit = Integer.MAX_VALUE;
            } else {
                weightUnit = Math.round(Math.max(extent - used, 0) / totalWeight);
            }

            int count = children.size();
            for (int index = 0; index < count; ++index) {
                Transform child = (Transform)children.get(index);
                float weight = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(child));
                if (weight > 0.0F) {
                    result = Math.max(result, child.maxIntrinsicWidth(weightUnit != Integer.MAX_VALUE ? Math.round(weightUnit * weight) : Integer.MAX_VALUE));
                }
            }
            return result;
        }
    }

    public String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + this.verticalArrangement + ", horizontalAlignment=" + this.horizontalAlignment + ")";
    }
}
