package app.permission

import E.N
import E.d_2
import N3.w_2

internal class PollStatusFirst(
    private val store: d_2
) : suspend (w_2) -> Unit {

    override suspend fun invoke(scope: w_2) {
        // Calls N.g with one more than store.j(), e.g. 4 becomes 5.
        N.g(store, store.j() + 1)
    }
}
