package unnamed;

import java.util.List;

/** Measures a layout node's children (LayoutTreeNode measurables) and returns its size and placement. */
public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);
}
