package app.fenvedor

import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the channel of this producer is closed, then invokes [block].
 */
internal suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // Throws IllegalStateException unless called from the producer coroutine itself.
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // In finally, so block also runs when the wait is cancelled.
        block()
    }
}
