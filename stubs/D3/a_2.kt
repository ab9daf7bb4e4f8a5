// Stand-in for Kotlin's read-only collection marker (KMappedMarker) under the name
// collections/ReadOnlySet uses.
package D3

import kotlin.jvm.internal.markers.KMappedMarker

interface a_2 : KMappedMarker
