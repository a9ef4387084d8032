package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Set;

/**
 * Adds KMappedMarker to Set and declares no members of its own.
 */
public interface ExtendedSet extends Set, Collection, KMappedMarker {
}
