package collections;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Combines Set and Collection with KMappedMarker and declares no members of its own.
 */
public interface ReadOnlySet extends Set, Collection, KMappedMarker {
}
