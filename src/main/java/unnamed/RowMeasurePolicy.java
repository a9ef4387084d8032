/*
 * Measure policy for a horizontal row. measure hands the work to
 * MovableContentApplier.measureRowColumn, and placement positions come from the horizontal
 * arrangement. The four intrinsic methods read each child's weight through LayoutUtils: children
 * with weight 0 count as fixed, children with positive weight share what is left, and children
 * with negative weight add nothing. equals and hashCode depend on the arrangement and the
 * alignment.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements MeasurePolicy, RowColumnPolicy {

    /**
     * Supplies the spacing between children, converted to pixels in each method, and fills in
     * child positions in placeChildren.
     */
    public final HorizontalArrangement horizontalArrangement;
    public final VerticalAlignment verticalAlignment;

    public RowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    /** A row's measure policy, kept by the composition while its arrangement and alignment stay the same. */
    public static RowMeasurePolicy rowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return (RowMeasurePolicy) MovableContentApplier.rememberPolicy(-837807694, horizontalArrangement, verticalAlignment, composer,
                () -> new RowMeasurePolicy(horizontalArrangement, verticalAlignment));
    }

    @Override
    public final MeasureResult measureChildren(MeasuredPlaceable[] measuredPlaceables, MeasureScope measureScope, int[] positions, int mainAxisSize, int crossAxisSize) {
        // Lays out a mainAxisSize by crossAxisSize area and hands the placement to RowPlacementBlock.
        return measureScope.layout(mainAxisSize, crossAxisSize, ContentAlignment.DEFAULT, new RowPlacementBlock(measuredPlaceables, this, crossAxisSize, positions));
    }


    // Itrinsic Measurement Methods
    @Override
    public final int minIntrinsicHeight(LayoutDirectionAware densityScope, List list, int i) {
        // Returns the height the row needs for width i. Fixed children first get their max
        // intrinsic width, capped by what remains of i, and report their min height at that width.
        // The rest of i is then split among weighted children by weight, and the largest height
        // wins.
        int spacing = densityScope.roundToPx(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }

        // Spacing for n children is n - 1 gaps, capped at i.
        int usedSpace = Math.min((list.size() - 1) * spacing, i);
        float totalWeight = 0.0f;
        int childSize = 0;
        int maxHeight = 0;
        for (Object obj : list) {
            Transform boxModifier = (Transform) obj;
            float current = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(boxModifier));
            if (current == 0.0f) {
                // An unbounded i stays unbounded instead of having the used space subtracted from
                // it.
                int remaining = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - usedSpace;
                int childWidth = Math.min(boxModifier.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedSpace += childWidth;
                maxHeight = Math.max(maxHeight, boxModifier.minIntrinsicHeight(childWidth));
            } else if (current > 0.0f) {
                totalWeight += current;
            }
        }
        // With no weights, no share is handed out. An unbounded i gives weighted children
        // unbounded width. Otherwise the leftover per unit of weight is rounded. For example, i =
        // 300 with 20 used by spacing and 100 by a fixed child, and weights 1 and 2, gives
        // round(180 / 3) = 60, so the weighted children get widths 60 and 120.
        if (totalWeight == 0.0f) {
            childSize = 0;
        } else if (i == Integer.MAX_VALUE) {
            childSize = Integer.MAX_VALUE;
        } else {
            childSize = Math.round(Math.max(i - usedSpace, 0) / totalWeight);
        }
        for (Object obj2 : list) {
            Transform boxModifier2 = (Transform) obj2;
            float current2 = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(boxModifier2));
            if (current2 > 0.0f) {
                // Each weighted child's width is the per-unit share times its own weight.
                int childW = childSize != Integer.MAX_VALUE ? Math.round(childSize * current2) : Integer.MAX_VALUE;
                int childHeight = boxModifier2.minIntrinsicHeight(childW);
                maxHeight = Math.max(maxHeight, childHeight);
            }
        }
        return maxHeight;
    }


    @Override
    public final void placeChildren(int mainAxisLayoutSize, MeasureScope measureScope, int[] sizes, int[] positions) {
        // The arrangement fills positions with each child's offset, using the sizes and the
        // layout direction.
        this.horizontalArrangement.arrange(measureScope, mainAxisLayoutSize, sizes, measureScope.getLayoutDirection(), positions);
    }

    @Override
    public final int maxIntrinsicWidth(LayoutDirectionAware densityScope, List list, int i) {
        // Returns the width the row needs for height i. Fixed children add their max widths. For
        // weighted children, the largest width per unit of weight, times the total weight, gives
        // every child its share at that width. For example, weights 1 and 2 with widths 50 and 80
        // give max(50, 40) = 50 per unit, times 3 = 150, and then n - 1 spacing gaps are added.
        int sum = 0;
        int mArrangementSpacing = densityScope.roundToPx(this.horizontalArrangement.spacing());

        if (list.isEmpty()) {
            return 0;
        }

        int totalFixedWidth = 0;
        int height = 0;
        float totalWeight = 0.0f;
        for (Object obj : list) {
            Transform boxModifier = (Transform) obj;
            float current = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(boxModifier));
            int maxChildWidth = boxModifier.maxIntrinsicWidth(i);
            if (current == 0.0f) {
                totalFixedWidth += maxChildWidth;
            } else if (current > 0.0f) {
                totalWeight += current;
                height = Math.max(height, Math.round(maxChildWidth / current));
            }
        }

        // Calculate total width including spacing between elements.
        sum = totalFixedWidth + Math.round(height * totalWeight);
        return sum + ((list.size() - 1) * mArrangementSpacing);
    }

    @Override
    public final long createConstraints(int min, int i2, int i3, boolean maxCons) {
        // Both branches pass the same four values, min, i2, 0 and i3, to Constraints.of, so
        // maxCons does not change the result.
        if (!maxCons) {
            return Constraints.of(min, i2, 0, i3);
        }
        return Constraints.of(min, i2, 0, i3);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RowMeasurePolicy)) {
            return false;
        }
        RowMeasurePolicy other = (RowMeasurePolicy) o;
        return this.horizontalArrangement.equals(other.horizontalArrangement) && this.verticalAlignment.equals(other.verticalAlignment);
    }

    @Override
    public final int crossAxisSize(MeasuredPlaceable placeable) {
        // The cross axis of a row is vertical, so this is the placeable's height.
        return placeable.height;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        // Unpacks the four bounds from the packed constraints j and converts the spacing to
        // pixels. It passes these, this policy, a fresh placeable array sized to the children and
        // the child count to MovableContentApplier.measureRowColumn.
        return MovableContentApplier.measureRowColumn(this, Constraints.minWidth(j), Constraints.maxWidth(j), Constraints.minHeight(j), Constraints.maxHeight(j), measureScope.roundToPx(this.horizontalArrangement.spacing()), measureScope, list, new MeasuredPlaceable[list.size()], list.size());
    }


    @Override
    public final int maxIntrinsicHeight(LayoutDirectionAware densityScope, List list, int i) {
        // Splits the width the same way as minIntrinsicHeight, but each child reports its max
        // intrinsic height at its width.
        int spacing = densityScope.roundToPx(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }

        int usedSpace = Math.min((list.size() - 1) * spacing, i);
        int height = 0;
        float totalWeight = 0.0f;
        for (Object obj : list) {
            Transform linearListNode = (Transform) obj;
            float current = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(linearListNode));
            if (current == 0.0f) {
                int remaining = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - usedSpace;
                int childWidth = Math.min(linearListNode.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedSpace += childWidth;
                height = Math.max(height, linearListNode.maxIntrinsicHeight(childWidth));
            } else if (current > 0.0f) {
                totalWeight += current;
            }
        }

        int sum;
        // Avoid division by zero for totalWeight
        if (totalWeight == 0) {
            sum = 0;
        } else if (i == Integer.MAX_VALUE) {
            sum = Integer.MAX_VALUE;
        } else {
            sum = Math.round(Math.max(i - usedSpace, 0) / totalWeight);
        }

        for (Object obj2 : list) {
            Transform boxModifier2 = (Transform) obj2;
            float current2 = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(boxModifier2));
            if (current2 > 0.0f) {
                int childW = sum != Integer.MAX_VALUE ? Math.round(sum * current2) : Integer.MAX_VALUE;
                int childHeight = boxModifier2.maxIntrinsicHeight(childW);
                height = Math.max(height, childHeight);
            }
        }
        return height;
    }

    @Override
    public final int hashCode() {
        // Uses the alignment's bias rather than its hashCode, so alignments that are equal must
        // share a bias to keep hashCode consistent with equals.
        return Float.hashCode(this.verticalAlignment.bias) + (this.horizontalArrangement.hashCode() * 31);
    }

    @Override
    public final int mainAxisSize(MeasuredPlaceable placeable) {
        return placeable.width;
    }

    @Override
    public final int minIntrinsicWidth(LayoutDirectionAware densityScope, List list, int i) {
        // Follows the same scheme as maxIntrinsicWidth but uses min intrinsic widths. For example,
        // two fixed children of 40 and 60 with spacing 8 and no weights give 40 + 60 + 8 = 108.
        int sum = densityScope.roundToPx(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int totalWidth = 0;
        int height = 0;
        float totalWeight = 0.0f;
        for (Object obj : list) {
            Transform boxModifier = (Transform) obj;
            float current = LayoutUtils.valueOrZero(LayoutUtils.asTextValue(boxModifier));
            int currentHeight = boxModifier.minIntrinsicWidth(i);
            if (current == 0.0f) {
                totalWidth += currentHeight;
            } else if (current > 0.0f) {
                totalWeight += current;
                height = Math.max(height, Math.round(currentHeight / current));
            }
        }
        // Calculate total width including spacing between elements.
        int totalSpacing = (list.size() - 1) * sum;
        totalWidth += Math.round(height * totalWeight);
        return totalWidth + totalSpacing;
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ")";
    }
}
