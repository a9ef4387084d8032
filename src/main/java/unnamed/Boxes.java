package unnamed;

import kotlin.Unit;

import java.util.List;

/** Box layout: children stacked, each placed by the box's alignment. */
public abstract class Boxes {
    /**
     * The box measure policy: the box is as large as its largest child (within the constraints);
     * propagateMinConstraints hands the box's minimum size on to the children.
     */
    public static MeasurePolicy boxPolicy(TimeMapper alignment, boolean propagateMinConstraints) {
        return (scope, measurables, constraints) -> {
            List<LayoutTreeNode> children = (List<LayoutTreeNode>) measurables;
            long childConstraints = propagateMinConstraints ? constraints
                    : Constraints.of(0, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints));
            int width = Constraints.minWidth(constraints);
            int height = Constraints.minHeight(constraints);
            for (LayoutTreeNode child : children) {
                child.measure(childConstraints);
                width = Math.max(width, child.width);
                height = Math.max(height, child.height);
            }
            int boxWidth = Constraints.constrainWidth(width, constraints);
            int boxHeight = Constraints.constrainHeight(height, constraints);
            return scope.layout(boxWidth, boxHeight, null, placement -> {
                for (LayoutTreeNode child : children) {
                    long offset = alignment.map((long) child.width << 32 | child.height & 0xFFFFFFFFL,
                            (long) boxWidth << 32 | boxHeight & 0xFFFFFFFFL, LayoutDirection.Ltr);
                    ((PlacementScope) placement).place(child, (int) (offset >> 32), (int) offset);
                }
                return Unit.INSTANCE;
            });
        };
    }
}
