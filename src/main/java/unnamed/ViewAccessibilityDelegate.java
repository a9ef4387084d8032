/*
 * Accessibility delegate for a view embedded in a Compose host. After the base delegate fills the
 * node info, it hides the node while the host's accessibility helper is enabled. It then sets the
 * node's parent to the nearest semantics ancestor and links traversal order before and after it
 * using the helper's id maps.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ViewAccessibilityDelegate extends AccessibilityDelegateCompat2 {
    public final ComposeHostView owner;
    public final LayoutTreeNode node;
    public final ComposeHostView hostView;

    public ViewAccessibilityDelegate(ComposeHostView owner, LayoutTreeNode node, ComposeHostView hostView) {
        this.owner = owner;
        this.node = node;
        this.hostView = hostView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoWrapper) {
        AccessibilityNodeInfo info = accessibilityNodeInfoWrapper.unwrap();
        // The base delegate runs first, so the edits below override its values.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
        ComposeHostView owner = this.owner;
        ComposeAccessibilityHelper helper = owner.accessibilityHelper;
        if (helper.isEnabled()) {
            info.setVisibleToUser(false);
        }
        LayoutTreeNode track = this.node;
        // Closest ancestor that carries semantics.
        LayoutTreeNode semanticsParent = track.getParentNode();
        // The loop ends at the first ancestor whose nodes.has(8) is true, or at null once past the
        // top of the tree.
        while (true) {
            if (semanticsParent == null) {
                break;
            } else if (semanticsParent.nodes.has(8)) {
                break;
            } else {
                semanticsParent = semanticsParent.getParentNode();
            }
        }
        Integer parentId = null;
        if (semanticsParent != null) {
            parentId = semanticsParent.semanticsId;
        }
        // With no such ancestor, or when the ancestor is the semantics root, the id becomes -1 and
        // the host view itself is the parent. For example, if the root id is 1 and the ancestor's
        // id is 1, the parent becomes -1.
        if (parentId == null || parentId.intValue() == owner.getSemanticsOwner().getRootNode().id) {
            parentId = -1;
        }
        // The compat wrapper also keeps the same parent id for later readers.
        int parent = parentId;
        ComposeHostView hostView = this.hostView;
        accessibilityNodeInfoWrapper.setParent(hostView, parent);
        int semanticsId = track.semanticsId;
        // A value of -1 is treated as no link before this node.
        int beforeId = helper.beforeIds.get(semanticsId);
        if (beforeId != -1) {
            // If the target id belongs to an embedded Android view, link to that view directly;
            // otherwise link to the virtual node inside the host view.
            EmbeddedView beforeView = ViewLookup.findView(owner.getAndroidViewsHandler$ui(), beforeId);
            if (beforeView != null) {
                info.setTraversalBefore(beforeView);
            } else {
                info.setTraversalBefore(hostView, beforeId);
            }
            // The link is also attached through owner.addExtraData under the helper's before key.
            owner.addExtraData(semanticsId, info, helper.beforeExtraKey);
        }
        // The same steps apply to the node traversed after this one, using afterIds and the after
        // key.
        int afterId = helper.afterIds.get(semanticsId);
        if (afterId != -1) {
            EmbeddedView afterView = ViewLookup.findView(owner.getAndroidViewsHandler$ui(), afterId);
            if (afterView != null) {
                info.setTraversalAfter(afterView);
            } else {
                info.setTraversalAfter(hostView, afterId);
            }
            owner.addExtraData(semanticsId, info, helper.afterExtraKey);
        }
    }
}
