package unnamed;

import kotlin.jvm.functions.Function0;

/** One scroll axis of a scrollable node as accessibility reads it: source gives the current scroll offset. */
public final class ItemListener {
    public final Function0 source;

    public ItemListener(Function0 source) {
        this.source = source;
    }
}
