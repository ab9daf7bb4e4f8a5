package collections;

import java.util.Collection;
import java.util.Set;

/**
 * Combines Set and Collection with D3.a_2 and declares no members of its own.
 */
public interface ReadOnlySet extends Set, Collection, D3.a_2 {
}
