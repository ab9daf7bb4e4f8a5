// Stand-ins for Compose graphics types under the names render/*, app/brush/* and app/ui/* use:
// k_2 Brush, l_2 ShaderBrush, m_2 Canvas (g translates, save and restore keep the matrix),
// D_2 Shadow, G_2 SolidColor, o_2 the Color constants as packed longs. Each hands on to the real
// type it wraps.
package m0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor

open class k_2(val brush: Brush)

class l_2(val shaderBrush: ShaderBrush) : k_2(shaderBrush)

class m_2(val canvas: Canvas) {
    fun g(dx: Float, dy: Float) = canvas.translate(dx, dy)
    fun save() = canvas.save()
    fun restore() = canvas.restore()
}

class D_2(val shadow: Shadow)

class G_2(color: Long) : k_2(SolidColor(Color(color.toULong())))

object o_2 {
    @JvmField val b = Color.Black.value.toLong()
    @JvmField val g = Color.Unspecified.value.toLong()
}
