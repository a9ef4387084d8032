package unnamed;

import android.content.res.Resources;

/** Where a modifier node can be touched, in root coordinates. */
public abstract class BoundsUtils {
    /** The smallest touch target a clickable node is given: 48 dp each way. */
    public static final float MIN_TOUCH_TARGET_DP = 48.0f;

    /**
     * The node's bounds in the root, or an empty rect when it is detached or not placed yet. With
     * useMinimumTouchTarget they grow evenly about their centre to at least 48 dp each way; with
     * clipBounds they are cut to the root's size.
     */
    public static final FloatRect touchBoundsOf(LayoutNode node, boolean useMinimumTouchTarget, boolean clipBounds) {
        Codec coordinator = node.codec;
        if (!node.isAttached || coordinator == null) {
            return new FloatRect(0f, 0f, 0f, 0f);
        }
        FloatRect bounds = coordinator.getRoot().localBoundingBoxOf(coordinator, clipBounds);
        if (!useMinimumTouchTarget) {
            return bounds;
        }
        float minimum = MIN_TOUCH_TARGET_DP * Resources.getSystem().getDisplayMetrics().density;
        float growX = Math.max(0f, minimum - (bounds.right - bounds.left)) / 2f;
        float growY = Math.max(0f, minimum - (bounds.bottom - bounds.top)) / 2f;
        return new FloatRect(bounds.left - growX, bounds.top - growY, bounds.right + growX, bounds.bottom + growY);
    }
}
