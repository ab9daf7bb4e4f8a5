// Stand-in for Compose's Modifier companion under the name app/ui/IconComposable uses.
package f0

import androidx.compose.ui.Modifier

class o_2 private constructor(val modifier: Modifier) {
    companion object {
        @JvmField val a = o_2(Modifier)
    }
}
