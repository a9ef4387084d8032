package unnamed;

import java.util.HashMap;

/**
 * Where a rulers block provides its ruler values: the node it runs for, the node's window
 * position (unset: 0x7FFFFFFF7FFFFFFF) and size as the block first saw them, whether a value was
 * provided, and the values by ruler.
 */
public final class CloneScope {
    public final LayoutTreeNode host;
    public long position = 9223372034707292159L;
    public long size;
    public boolean updated;
    public final HashMap<NamedKey, Integer> values = new HashMap<>();

    public CloneScope(LayoutTreeNode host) {
        this.host = host;
    }

    public final void set(NamedKey ruler, int value) {
        values.put(ruler, value);
    }
}
