// Stand-in for the Compose runtime's Composer under the name alignment/AlignmentUtils uses: o_2
// wraps a Composer: S startReplaceGroup, T startReplaceableGroup, p ends either group.
package T

import androidx.compose.runtime.Composer

class o_2(val composer: Composer) {
    private val groups = ArrayDeque<Boolean>()

    fun S(key: Int) = composer.startReplaceGroup(key).also { groups.addLast(true) }
    @Suppress("DEPRECATION")
    fun T(key: Int) = composer.startReplaceableGroup(key).also { groups.addLast(false) }
    @Suppress("DEPRECATION")
    fun p(isNode: Boolean) = if (groups.removeLast()) composer.endReplaceGroup() else composer.endReplaceableGroup()
}
