package app.permission

import E.N
import E.d_2
import N3.w_2

internal class PollStatusSecond(
    private val store: d_2
) : suspend (w_2) -> Unit {

    override suspend fun invoke(scope: w_2) {
        // Passes store.j() plus one to N.g, e.g. 0 becomes 1.
        N.g(store, store.j() + 1)
    }
}
