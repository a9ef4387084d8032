/*
 * Measures a HostViewGroup for a MeasurePolicy-based layout by turning constraints into Android
 * MeasureSpecs. The intrinsic queries measure the view with one axis bounded and the other
 * UNSPECIFIED, then read the measured size back. measure gives the first child the constraint
 * minimums, measures the view, and lays it out at its measured size with a LayoutAction that uses
 * the placer.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewMeasurePolicy implements MeasurePolicy {
    public final HostViewGroup view;
    public final Track placer;

    public ViewMeasurePolicy(HostViewGroup view, Track placer) {
        this.view = view;
        this.placer = placer;
    }

    @Override
    public final int maxIntrinsicHeight(LayoutDirectionAware layoutDirectionAware, List list, int width) {
        HostViewGroup view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        view.measure(MeasureSpecs.childMeasureSpec(0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    /**
     * Width for a given height: the mirror of maxIntrinsicHeight, with width left UNSPECIFIED.
     */
    @Override
    public final int minIntrinsicWidth(LayoutDirectionAware layoutDirectionAware, List list, int height) {
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        HostViewGroup view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        view.measure(unspecifiedSpec, MeasureSpecs.childMeasureSpec(0, height, layoutParams.height));
        return view.getMeasuredWidth();
    }

    @Override
    public final MeasureResult measure(MeasureScope layoutFactory, List list, long constraints) {
        HostViewGroup view = this.view;
        int childCount = view.getChildCount();
        java.util.Map contentAlignment = ContentAlignment.DEFAULT;
        if (childCount == 0) {
            // With no children the view is not measured; the result is sized to the constraint
            // minimums.
            return layoutFactory.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), contentAlignment, new ActivityPredicate(8));
        }
        // A nonzero minimum is copied onto the first child, so minWidth 120 sets its minimum width
        // to 120; a minimum of 0 leaves the child's own minimum untouched.
        if (Constraints.minWidth(constraints) != 0) {
            view.getChildAt(0).setMinimumWidth(Constraints.minWidth(constraints));
        }
        if (Constraints.minHeight(constraints) != 0) {
            view.getChildAt(0).setMinimumHeight(Constraints.minHeight(constraints));
        }
        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = Constraints.maxWidth(constraints);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Layout params are read afresh for each axis before that axis's spec is built from the
        // constraint range.
        int widthSpec = MeasureSpecs.childMeasureSpec(minWidth, maxWidth, layoutParams.width);
        int minHeight = Constraints.minHeight(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        view.measure(widthSpec, MeasureSpecs.childMeasureSpec(minHeight, maxHeight, layoutParams2.height));
        // The view is measured again just before this, so the reported size reflects these
        // constraints and not an earlier intrinsic query.
        return layoutFactory.layout(view.getMeasuredWidth(), view.getMeasuredHeight(), contentAlignment, new LayoutAction(view, this.placer, 2));
    }

    /**
     * Same measurement as maxIntrinsicHeight.
     */
    @Override
    public final int minIntrinsicHeight(LayoutDirectionAware layoutDirectionAware, List list, int width) {
        HostViewGroup view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        view.measure(MeasureSpecs.childMeasureSpec(0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    /**
     * Same measurement as minIntrinsicWidth.
     */
    @Override
    public final int maxIntrinsicWidth(LayoutDirectionAware layoutDirectionAware, List list, int height) {
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        HostViewGroup view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        view.measure(unspecifiedSpec, MeasureSpecs.childMeasureSpec(0, height, layoutParams.height));
        return view.getMeasuredWidth();
    }
}
