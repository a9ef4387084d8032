package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import kotlin.jvm.functions.Function1;

/**
 * The host a chain entry draws into (DispatchFunction cases 12 and 13): the layer block it draws
 * with, the layer's last size and offset, and the entries each adjuster registered on it.
 */
public final class NodeHost {
    public boolean released;
    public Object pendingFirst;
    public Object pendingSecond;
    public Function1 layerBlock;
    public MutableScatterMap entryMap;
    public EntryListener entryListener;
    /** Set when the layer must be drawn again; the next draw clears it. */
    public boolean layerInvalid;
    public long layerSize;
    public long layerOffset;

    public final void invalidateLayer() {
        layerInvalid = true;
    }

    /** Takes the layer's new size and offset for the entry and has the layer drawn again. */
    public final void updateLayer(NodeEntry entry, long size, long offset) {
        layerSize = size;
        layerOffset = offset;
        invalidateLayer();
    }

    /** Entries taken off the host change what its layer shows, so it is drawn again. */
    public final void applyEntries(MutableScatterSet entries) {
        if (entries.isNotEmpty()) {
            invalidateLayer();
        }
    }
}
