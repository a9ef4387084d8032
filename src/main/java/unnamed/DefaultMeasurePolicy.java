package unnamed;

import kotlin.Unit;

import java.util.List;

/**
 * A box's measure policy: the children are stacked, the box takes the size of its largest child
 * within its constraints, and each child is placed by its own alignment (parent data) or else by
 * the box's; a child that matches the box's size (matchParentSize) takes no part in sizing it.
 * With propagateMinConstraints the children get the box's minimum size too.
 */
public final class DefaultMeasurePolicy implements MeasurePolicy {
    public final TimeMapper alignment;
    public final boolean propagateMinConstraints;

    public DefaultMeasurePolicy(TimeMapper alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        long childConstraints = propagateMinConstraints ? constraints
                : Constraints.of(0, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints));
        int count = measurables.size();
        MeasuredPlaceable[] placeables = new MeasuredPlaceable[count];
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        for (int i = 0; i < count; i++) {
            if (!matchesParentSize(measurables.get(i))) {
                placeables[i] = ((Transform) measurables.get(i)).createEntry(childConstraints);
                width = Math.max(width, placeables[i].width);
                height = Math.max(height, placeables[i].height);
            }
        }
        int boxWidth = width;
        int boxHeight = height;
        // The children that match the box's size are measured last, at the size the others gave it.
        for (int i = 0; i < count; i++) {
            if (matchesParentSize(measurables.get(i))) {
                placeables[i] = ((Transform) measurables.get(i)).createEntry(Constraints.fixed(boxWidth, boxHeight));
            }
        }
        return scope.layout(boxWidth, boxHeight, ContentAlignment.DEFAULT, placement -> {
            for (int i = 0; i < count; i++) {
                TransitionDefaults.applyOffset((PlacementScope) placement, placeables[i], (Transform) measurables.get(i),
                        scope.getLayoutDirection(), boxWidth, boxHeight, alignment);
            }
            return Unit.INSTANCE;
        });
    }

    private static boolean matchesParentSize(Object measurable) {
        Object parentData = ((Transform) measurable).snapshot();
        return parentData instanceof PassThroughNode && ((PassThroughNode) parentData).attached;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DefaultMeasurePolicy && alignment.equals(((DefaultMeasurePolicy) other).alignment)
                && propagateMinConstraints == ((DefaultMeasurePolicy) other).propagateMinConstraints;
    }

    @Override
    public final int hashCode() {
        return alignment.hashCode() * 31 + Boolean.hashCode(propagateMinConstraints);
    }
}
