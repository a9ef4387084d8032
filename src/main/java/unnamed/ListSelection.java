package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection of a refreshable media list: the items shown before the refresh, the id to select
 * once it ends, and the selected id.
 */
public final class ListSelection {
    public List items = new ArrayList();
    public String pendingId;
    public final MutableValue selectedId = MutableStateFactory.createState(null);
}
