package unnamed;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityEvent;

import androidx.collection.MutableIntObjectMap;
import androidx.collection.MutableIntSet;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;

/**
 * Accessibility state of a host view, as DispatchTask6 kind 1 (scroll observation) and TaskRunnable3
 * kind 1 (change check) read it: the semantics nodes last reported by id with their rects in the
 * view, the ids holding input focus (startKey) and accessibility focus (endKey) with their node
 * infos, and the scroll sources of the nodes whose scroll events are pending (start and end axis).
 * needsCheck is set while a change check is scheduled.
 */
public final class OwnerHolder {
    public final ComposeHostBase owner;
    public final MutableIntObjectMap nodes = new MutableIntObjectMap(6);
    public int startKey = Integer.MIN_VALUE;
    public int endKey = Integer.MIN_VALUE;
    public AccessibilityNodeInfoCompat startInfo;
    public AccessibilityNodeInfoCompat endInfo;
    public final MutableIntObjectMap startValues = new MutableIntObjectMap(6);
    public final MutableIntObjectMap endValues = new MutableIntObjectMap(6);
    public boolean needsCheck;
    private MutableIntSet lastShown = new MutableIntSet(6);

    public OwnerHolder(ComposeHostBase owner) {
        this.owner = owner;
    }

    /** The nodes by id (NodeStylePair) as last reported. */
    public final MutableIntObjectMap stateMap() {
        return nodes;
    }

    /** The virtual view id of a node: the root's id stands for the host view itself (-1). */
    public final int indexOf(int id) {
        return id == owner.rootNode.id ? -1 : id;
    }

    /** A node's rect on screen: its rect in the view moved by the view's place on screen. */
    public final Rect boundsOf(NodeStylePair pair) {
        int[] location = new int[2];
        owner.getLocationOnScreen(location);
        PixelRect rect = pair.style;
        return new Rect(rect.left + location[0], rect.top + location[1], rect.right + location[0], rect.bottom + location[1]);
    }

    /** Announces that the content under a node changed. */
    public final void applyTrack(LayoutNodeFactory node) {
        owner.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    /** Announces a content change when the reported nodes are not those of the last check. */
    public final void checkForSemanticsChanges() {
        MutableIntSet shown = new MutableIntSet(6);
        nodes.forEachKey(id -> {
            shown.add((Integer) id);
            return Unit.INSTANCE;
        });
        if (!shown.equals(lastShown)) {
            lastShown = shown;
            owner.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }
}
