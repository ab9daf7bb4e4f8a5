// Stand-in for a coroutine type under the name alignment/ScopedValue uses: a0_2 a continuation
// resumed within a scope.
package N3

import kotlin.coroutines.Continuation

class a0_2(val continuation: Continuation<Any?>)
