package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * Now Playing's expandable controls: whether they are expanded, and a counter bumped on each key
 * press that expands them (MultiCaseCallback 9) so the screen sees every press.
 */
public final class ExpandableController {
    public boolean expanded;
    public final MutableIntState counter = SnapshotIntStateKt.mutableIntStateOf(0);
}
