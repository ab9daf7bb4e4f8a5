// Stand-in for the coroutine library's default scheduler under the name render/Defaults uses.
package U3

import kotlinx.coroutines.CoroutineDispatcher

class e_2(val dispatcher: CoroutineDispatcher)
