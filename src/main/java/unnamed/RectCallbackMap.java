package unnamed;

import androidx.collection.MutableIntObjectMap;

/** The rect callbacks by layout-node id; each entry heads a chain linked through RectCallback.next. */
public final class RectCallbackMap {
    public final MutableIntObjectMap byId = new MutableIntObjectMap();
}
