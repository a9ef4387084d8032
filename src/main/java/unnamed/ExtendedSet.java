package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Adds CollectionMarker to Set and declares no members of its own.
 */
public interface ExtendedSet extends Set, Collection, CollectionMarker {
}
