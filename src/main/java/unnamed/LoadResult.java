package unnamed;

import java.util.List;

/** Values loaded from a position (DispatchTask6 kind 8: a child's own result, or a codec's values from 0). */
public final class LoadResult {
    public final long position;
    public final List values;

    public LoadResult(long position, List values) {
        this.position = position;
        this.values = values;
    }
}
