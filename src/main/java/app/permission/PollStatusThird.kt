package app.permission

import E.N
import E.d_2
import N3.w_2

internal class PollStatusThird(
    private val store: d_2
) : suspend (w_2) -> Unit {

    override suspend fun invoke(scope: w_2) {
        // Hands N.g the value store.j() + 1, e.g. 7 becomes 8.
        N.g(store, store.j() + 1)
    }
}
