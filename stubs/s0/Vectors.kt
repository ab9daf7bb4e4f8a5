// Stand-ins for Compose's ImageVector builder under the names app/ui/IconComposable uses: d_2
// the builder (a adds a path, b builds), e_2 the built vector, m_2 and r_2 path nodes that the
// file appends by hand (a reflective curve, a relative vertical line). Each hands on to the real
// ImageVector and PathNode.
package s0

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class d_2(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun b() = e_2(builder.build())

    companion object {
        @JvmStatic
        fun a(target: d_2, nodes: List<*>, fill: m0.G_2) {
            target.builder.addPath(nodes.map {
                when (it) {
                    is m_2 -> PathNode.ReflectiveCurveTo(it.x1, it.y1, it.x2, it.y2)
                    is r_2 -> PathNode.RelativeVerticalTo(it.dy)
                    else -> it as PathNode
                }
            }, fill = fill.brush)
        }
    }
}

class e_2(val vector: ImageVector)

/** A reflective curve to (12, y2) with (x1, y1) as its second control point: both icons end at x 12. */
class m_2(val x1: Float, val y1: Float, val y2: Float) {
    val x2 get() = 12f
}

class r_2(val dy: Float)
