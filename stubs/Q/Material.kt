// Stand-ins for material3 under the names app/ui/IconComposable uses: j0_2.a is Icon (whose
// Color parameter Java cannot pass), D_2 a colour scheme's icon colour (o, packed) and F_2.a the
// composition local that holds it.
package Q

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

object j0_2 {
    @JvmStatic
    @Composable
    fun a(icon: s0.e_2, description: String?, modifier: Modifier = Modifier, tint: Long = AppColors.iconTint.value.toLong()) {
        Icon(icon.vector, description, modifier, Color(tint.toULong()))
    }
}

class D_2(@JvmField val o: Long)

object F_2 {
    @JvmField val a = staticCompositionLocalOf { D_2(AppColors.iconTint.value.toLong()) }
}
