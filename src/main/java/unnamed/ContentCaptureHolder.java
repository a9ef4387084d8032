package unnamed;

import android.os.SystemClock;
import android.view.View;

import androidx.collection.IntList;
import androidx.collection.MutableIntList;
import androidx.collection.MutableIntObjectMap;
import androidx.collection.MutableIntSet;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.util.ArrayList;

/**
 * Content capture state of one owner view: the ids of the nodes last reported as shown (slots),
 * the events of the running check (appear and disappear, stamped with now) and the sink signalled
 * once per event. A change check (TaskRunnable3 kind 2) runs only while sending is set.
 */
public final class ContentCaptureHolder {
    public final View view;
    public final ContentCaptureOwner owner;
    public final MutableIntSet slots = new MutableIntSet(6);
    public final MutableIntSet appearedNodes = new MutableIntSet(6);
    public final ArrayList events = new ArrayList();
    public final MutableSharedFlow sink = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public long now;
    public boolean sending;

    public ContentCaptureHolder(View view, ContentCaptureOwner owner) {
        this.view = view;
        this.owner = owner;
    }

    /** The visible nodes by id, the root under -1; nothing is left out. */
    public final MutableIntObjectMap getNodes() {
        return Functions.getUncoveredSemanticsMap(owner.getSemanticsOwner(), node -> Boolean.FALSE);
    }

    /** The ids of the nodes shown now. */
    public final IntList getFilter() {
        MutableIntObjectMap nodes = getNodes();
        MutableIntList ids = new MutableIntList(nodes.getSize());
        nodes.forEachKey(id -> {
            ids.add((Integer) id);
            return Unit.INSTANCE;
        });
        return ids;
    }

    /** True while a check is scheduled; stamps the events of this check with the current time. */
    public final boolean hasPendingChanges() {
        if (sending) {
            now = SystemClock.uptimeMillis();
        }
        return sending;
    }

    /** Records the shown nodes under root that were not shown at the last check as appeared. */
    public final void collectAppear(SemanticsNode root, MutableIntSet appeared) {
        collectAppear(getNodes(), root, appeared);
    }

    private void collectAppear(MutableIntObjectMap nodes, SemanticsNode node, MutableIntSet appeared) {
        if (nodes.containsKey(node.id) && !slots.contains(node.id) && appeared.add(node.id)) {
            events.add(new ContentCaptureEvent(node.id, now, ContentCaptureEventType.VIEW_APPEAR, null));
            sink.tryEmit(Unit.INSTANCE);
        }
        for (Object child : SemanticsNode.childrenOf(4, node)) {
            collectAppear(nodes, (SemanticsNode) child, appeared);
        }
    }

    /** The shown ids become the ones the next check compares against. */
    public final void updateFilter(IntList shown) {
        slots.clear();
        shown.forEach(id -> {
            slots.add((Integer) id);
            return Unit.INSTANCE;
        });
    }

    public final void finishBatch() {
        appearedNodes.clear();
    }
}
