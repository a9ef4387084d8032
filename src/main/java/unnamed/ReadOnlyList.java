package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * List type that also carries ReadOnlyMarker. It adds no methods.
 */
public interface ReadOnlyList extends List, Collection, ReadOnlyMarker {
}
