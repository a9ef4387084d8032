/*
 * Supplies one of three callbacks over a shared ItemHost, chosen by the kind passed at
 * construction. Kind 0 appends a recolored copy of the root program cache to a caller's list. Kind
 * 1 installs a new ItemValue and pushes the host's layout fields into its node. Every other kind
 * records a selection flag after notifying the host's listener. Kind 1, and the selection kind
 * when a holder exists, end by notifying, invalidating and requesting a remeasure of the host, in
 * that order, and return TRUE. The selection kind returns FALSE when there is no holder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class MediaSessionUpdater implements Function1 {
    public final ItemHost session;

    public MediaSessionUpdater(ItemHost session, int i) {
        this.kind = i;
        this.session = session;
    }
    /**
     * Selects the branch in invoke: 0, 1, or anything else.
     */
    public final int kind;
    @Override
    public Object invoke(Object obj) {
        final int kind = this.kind;
        final ItemHost session = this.session;
        switch (kind) {
            case 0:
                // The argument must be a mutable List. When the root cache is null, nothing is
                // added and FALSE is returned.
                List list = (List) obj;
                ItemCache programCache = session.getRootState().programCache;
                ItemCache itemCache = null;
                if (programCache != null) {
                    ItemState itemState = programCache.state;
                    // Every field is copied except the style, whose color is replaced with Color.Unspecified.
                    ItemState copy = new ItemState(itemState.size, ItemStyle.withColor(session.style, Color.Unspecified), itemState.bounds, itemState.position, itemState.offset, itemState.image, itemState.kind, itemState.shape, itemState.content, itemState.menu);
                    // Width and selection are carried into the new cache entry unchanged,
                    // alongside the recolored state.
                    long j = programCache.width;
                    itemCache = new ItemCache(copy, programCache.selected, j);
                    list.add(itemCache);
                }
                return Boolean.valueOf(itemCache != null);
            case 1:
                ItemValue itemValue = (ItemValue) obj;
                ItemHolder itemHolder = session.holder;
                if (itemHolder != null) {
                    // An equal value leaves the existing node untouched, but the notify,
                    // invalidate and remeasure calls below still run.
                    if (!ModifierUtils.sameValue(itemValue, itemHolder.value)) {
                        itemHolder.value = itemValue;
                        NodeHost nodeHost = itemHolder.node;
                        if (nodeHost != null) {
                            ItemStyle style = session.style;
                            LayoutStyle layout = session.layoutStyle;
                            int rowIndex = session.rowIndex;
                            boolean enabled = session.enabled;
                            int columnIndex = session.columnIndex;
                            int spanCount = session.spanCount;
                            ModifierList modifiers = session.modifiers;
                            nodeHost.item = itemValue;
                            nodeHost.update(style);
                            nodeHost.layoutStyle = layout;
                            nodeHost.rowIndex = rowIndex;
                            nodeHost.enabled = enabled;
                            nodeHost.columnIndex = columnIndex;
                            nodeHost.spanCount = spanCount;
                            nodeHost.extras = Empty.instance;
                            nodeHost.modifiers = modifiers;
                            // shift the previous state bits and mark the node as changed
                            nodeHost.flags = nodeHost.flags << 2 | 2L;
                            // For example, flags 1 becomes 4 | 2 = 6, and 6 becomes 24 | 2 = 26.
                            // The cached measure and placement results, last index and key, and
                            // pending action are then cleared together.
                            nodeHost.measured = null;
                            nodeHost.placeable = null;
                            nodeHost.lastIndex = -1;
                            nodeHost.lastKey = -1;
                            nodeHost.pendingAction = null;
                        }
                    }
                } else {
                    // With no holder yet, a new holder and node are built from the host's current
                    // fields. The node is attached with the root state's density before it is
                    // stored on the host.
                    ItemHolder itemHolder2 = new ItemHolder(session.owner, itemValue);
                    NodeHost nodeHost3 = new NodeHost(itemValue, session.style, session.layoutStyle, session.rowIndex, session.enabled, session.columnIndex, session.spanCount, Empty.instance, session.modifiers);
                    nodeHost3.attach(session.getRootState().density);
                    itemHolder2.node = nodeHost3;
                    session.holder = itemHolder2;
                }
                ItemUpdater.notifyChanged(session);
                ItemPainter.invalidate(session);
                ComposeUtils.requestRemeasure(session);
                return Boolean.TRUE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ItemHolder itemHolder3 = session.holder;
                if (itemHolder3 == null) {
                    return Boolean.FALSE;
                }
                // The listener receives the holder before its selected flag changes.
                Function1 function1 = session.listener;
                if (function1 != null) {
                    function1.invoke(itemHolder3);
                }
                // The holder is read again after the listener runs, so the flag lands on whatever
                // holder the host has at that point. It is skipped if that holder is now null.
                ItemHolder itemHolder4 = session.holder;
                if (itemHolder4 != null) {
                    itemHolder4.selected = booleanValue;
                }
                ItemUpdater.notifyChanged(session);
                ItemPainter.invalidate(session);
                ComposeUtils.requestRemeasure(session);
                return Boolean.TRUE;
        }
    }
}
