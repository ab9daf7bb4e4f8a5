// Stand-in for the coroutine library's main-dispatcher holder under the name render/Defaults uses.
package S3

import kotlinx.coroutines.Dispatchers

object m_2 {
    @JvmField val a = N3.j0_2(Dispatchers.Main)
}
