@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fenvedor

import java.util.Collections
import kotlin.collections.builders.ListBuilder

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <E> ListBuilder<E>.seal(): ListBuilder<E> {
    // Throws if this builder is already read-only.
    checkIsMutable()
    isReadOnly = true
    // Non-empty builders come back sealed; empty ones are swapped for the shared Empty instance.
    return if (length > 0) this else ListBuilder.Empty as ListBuilder<E>
}

@PublishedApi
internal fun <E> newBuilder(): ListBuilder<E> = ListBuilder(10)

@PublishedApi
internal fun <T> T.singleton(): List<T> = Collections.singletonList(this)
