// Stand-in for Compose's PathBuilder under the name app/ui/IconComposable uses; e is the node
// list. K moveTo, I lineTo, J lineToRelative, G horizontalLineToRelative, C curveTo, D
// curveToRelative, N reflectiveCurveToRelative, A close.
package j0

import androidx.compose.ui.graphics.vector.PathNode

class e_2(capacity: Int) {
    @JvmField val e = ArrayList<Any>(capacity)

    fun K(x: Float, y: Float) = e.add(PathNode.MoveTo(x, y))
    fun I(x: Float, y: Float) = e.add(PathNode.LineTo(x, y))
    fun J(dx: Float, dy: Float) = e.add(PathNode.RelativeLineTo(dx, dy))
    fun G(dx: Float) = e.add(PathNode.RelativeHorizontalTo(dx))
    fun C(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = e.add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
    fun D(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        e.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    fun N(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = e.add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    fun A() = e.add(PathNode.Close)
}
