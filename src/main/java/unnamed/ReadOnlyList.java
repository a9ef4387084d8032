package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.List;

/**
 * List type that also carries KMappedMarker. It adds no methods.
 */
public interface ReadOnlyList extends List, Collection, KMappedMarker {
}
