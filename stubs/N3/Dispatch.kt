// Stand-ins for coroutine types under the names render/Defaults and alignment/ScopedValue use:
// H_2.a the default dispatcher, j0_2 the main dispatcher, a0_2 a continuation resumed within a
// scope.
package N3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.Continuation

object H_2 {
    @JvmField val a: U3.e_2 = U3.e_2(Dispatchers.Default)
}

class j0_2(val dispatcher: MainCoroutineDispatcher)

class a0_2(val continuation: Continuation<Any?>)
