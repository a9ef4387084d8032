/*
 * Reports focus to accessibility: the node is focusable only while attached and the interop view
 * holds something focusable, and any focused view is located relative to that view.
 */
package unnamed;

import android.view.View;

public final class FocusAccessibilityDelegate extends LayoutNode implements AccessibilityNodeSource {
    @Override
    public final void populateAccessibilityNode(NodeProperties properties) {
        View rootView = ColorUtils.findInteropView(this);
        properties.setFocusable(node.attached && ColorUtils.findInteropView(this).hasFocusable());
        View findFocus = rootView.findFocus();
        if (findFocus != null) {
            properties.setFocusedChild(FocusLocator.locate(findFocus, rootView));
        }
    }
}
