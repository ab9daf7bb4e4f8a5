// Stand-in for a foundation-layout helper under the name app/ui/IconComposable and
// app/settings/TextButtonContent use: a the plain Modifier, g(modifier, n) the modifier sized to
// n dp (Modifier.size, whose Dp parameter Java cannot pass).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val a: Modifier = Modifier

    @JvmStatic
    fun g(modifier: Modifier, size: Int) = modifier.size(size.dp)
}
