// Stand-in for Compose's DrawStyle under the name render/TextRenderer uses.
package o0

import androidx.compose.ui.graphics.drawscope.DrawStyle

class e_2(val style: DrawStyle)
