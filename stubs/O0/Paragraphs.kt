// Stand-ins for Compose text's MultiParagraph (p_2, h its paragraph list) and ParagraphInfo
// (s_2, a its paragraph: g paints it, b is its height) under the names render/TextRenderer uses.
package O0

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.style.TextDecoration
import m0.D_2
import m0.k_2
import m0.m_2

class p_2 {
    @JvmField val h = ArrayList<s_2>()
}

class s_2(@JvmField val a: Part) {
    class Part(private val paragraph: Paragraph) {
        fun g(canvas: m_2, brush: k_2, alpha: Float, shadow: D_2?, decoration: TextDecoration?, style: DrawStyle?, blendMode: Int) =
            paragraph.paint(canvas.canvas, brush.brush, alpha, shadow?.shadow, decoration, style, DrawScope.DefaultBlendMode)

        fun b() = paragraph.height
    }
}
