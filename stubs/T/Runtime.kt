// Stand-ins for the Compose runtime under the names the compiled-form files use. o_2 wraps a
// Composer: x skipping, N skipToGroupEnd, k consume, S startReplaceGroup, T
// startReplaceableGroup, p end of either group, H rememberedValue, d0 updateRememberedValue,
// g changed. i0_2 wraps a MutableState, W0_2 is State, b_2.w the changed-flags update.
@file:OptIn(InternalComposeApi::class)

package T

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class o_2(val composer: Composer) {
    private val groups = ArrayDeque<Boolean>()

    fun x() = composer.skipping
    fun N() = composer.skipToGroupEnd()
    fun k(local: CompositionLocal<*>): Any? = composer.consume(local)
    fun S(key: Int) = composer.startReplaceGroup(key).also { groups.addLast(true) }
    @Suppress("DEPRECATION")
    fun T(key: Int) = composer.startReplaceableGroup(key).also { groups.addLast(false) }
    @Suppress("DEPRECATION")
    fun p(isNode: Boolean) = if (groups.removeLast()) composer.endReplaceGroup() else composer.endReplaceableGroup()
    fun H(): Any? = composer.rememberedValue()
    fun d0(value: Any?) = composer.updateRememberedValue(value)
    fun g(value: Any?) = composer.changed(value)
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
