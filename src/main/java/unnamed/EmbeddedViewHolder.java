package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An Android view embedded in the composed tree (AndroidView): a child view of the host, measured
 * by its layout node within the node's constraints and laid out where the node is placed.
 */
public final class EmbeddedViewHolder implements MeasurePolicy {
    public final View view;
    public final ViewGroup host;
    public final LayoutTreeNode node = new LayoutTreeNode();
    /** Run on the view when it is set and on every recomposition that sets it again. */
    public Function1 update;
    /**
     * Run on the view, like update, when it is set: the search field's caller hands here the block
     * that shows a query the page set (a newer revision) in the field.
     */
    public Function1 reset;
    public Density density;
    /**
     * The view's place in its host's focus tree (the focus interop of the first commit's embedded
     * views): while the target holds the focus the view has it, and the view gives it up to the host
     * when the focus moves on; a focus the view takes itself (a tap) moves the tree's focus to the target.
     */
    public final FocusTargetNode focusTarget = new ViewFocusTarget();

    public EmbeddedViewHolder(View view, ViewGroup host) {
        this.view = view;
        this.host = host;
        node.setMeasurePolicy(this);
        host.addView(view);
        view.setOnFocusChangeListener((focused, hasFocus) -> {
            ComposeHostBase owner = node.findHost();
            if (hasFocus && owner != null) {
                focusTarget.owner = owner.getFocusOwner();
                focusTarget.isAttached = true;
                focusTarget.requestFocus();
            }
        });
    }

    final class ViewFocusTarget extends FocusTargetNode implements FocusChangeListener {
        @Override
        public void onFocusChanged(androidx.compose.ui.focus.FocusState state) {
            if (state == FocusState.Active && !view.hasFocus()) {
                view.requestFocus();
            } else if (state == FocusState.Inactive && view.hasFocus()) {
                // The host takes the view's focus back, so the keys reach the tree's focus.
                host.requestFocus();
            }
        }
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        view.measure(spec(Constraints.minWidth(constraints), Constraints.maxWidth(constraints)),
                spec(Constraints.minHeight(constraints), Constraints.maxHeight(constraints)));
        int width = Constraints.constrainWidth(view.getMeasuredWidth(), constraints);
        int height = Constraints.constrainHeight(view.getMeasuredHeight(), constraints);
        return scope.layout(width, height, null, placement -> Unit.INSTANCE);
    }

    private static int spec(int min, int max) {
        if (min == max) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        }
        if (max == Constraints.INFINITY) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
    }

    /** Lays the view out where its node stands in the host, once the node is placed. */
    public final Unit onPositioned(Object positioned) {
        ComposeHostBase owner = node.findHost();
        if (owner != null) {
            long origin = owner.rootNode.mapPosition(node, 0L);
            int left = Math.round(Float.intBitsToFloat((int) (origin >> 32)));
            int top = Math.round(Float.intBitsToFloat((int) origin));
            view.layout(left, top, left + node.width, top + node.height);
        }
        return Unit.INSTANCE;
    }

    /** Takes the view out of the host once its node has left the tree. */
    public final void release() {
        if (node.findHost() == null && view.getParent() == host) {
            focusTarget.isAttached = false;
            focusTarget.resetFocusState();
            host.removeView(view);
        }
    }
}
