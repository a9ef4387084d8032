/*
 * Iterator over a NodeList's ListNode chain from head along next links, which also hears of
 * removals so a removed current node doesn't break the walk. first marks that iteration hasn't
 * started, and current is the node last returned.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends LinkedNodeBase implements Iterator {
    public final NodeList list;
    public boolean first;
    public ListNode current;

    public NodeIterator(NodeList nodeList) {
        this.list = nodeList;
        this.first = true;
    }

    @Override
    public final void onRemoved(ListNode listNode) {
        // Stepping back to prev makes the next call read prev.next; with no prev, first is set
        // again and iteration restarts at head.
        if (listNode == this.current) {
            ListNode prev = this.current.prev;
            this.current = prev;
            this.first = prev == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.first) {
            return this.list.head != null;
        }
        ListNode listNode = this.current;
        return (listNode == null || listNode.next == null) ? false : true;
    }

    @Override
    public final Object next() {
        ListNode listNode;
        if (this.first) {
            this.first = false;
            ListNode head = this.list.head;
            this.current = head;
            return head;
        }
        // Past the end next() returns null rather than throwing.
        ListNode node = this.current;
        if (node != null) {
            listNode = node.next;
        } else {
            listNode = null;
        }
        this.current = listNode;
        return listNode;
    }
}
