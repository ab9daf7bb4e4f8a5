// Stand-ins for the Compose runtime under the names the compiled-form files use. o_2 wraps a
// Composer: S startReplaceGroup, T startReplaceableGroup, p ends either group. i0_2 wraps a
// MutableState, W0_2 is State, b_2.w the changed-flags update.
package T

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class o_2(val composer: Composer) {
    private val groups = ArrayDeque<Boolean>()

    fun S(key: Int) = composer.startReplaceGroup(key).also { groups.addLast(true) }
    @Suppress("DEPRECATION")
    fun T(key: Int) = composer.startReplaceableGroup(key).also { groups.addLast(false) }
    @Suppress("DEPRECATION")
    fun p(isNode: Boolean) = if (groups.removeLast()) composer.endReplaceGroup() else composer.endReplaceableGroup()
}

class i0_2(val state: MutableState<Any?>) {
    fun setValue(value: Any?) {
        state.value = value
    }
}

interface W0_2 : State<Any?>

object b_2 {
    /** Compose's updateChangedFlags: keeps the flags as given. */
    @JvmStatic
    fun w(flags: Int) = flags
}
