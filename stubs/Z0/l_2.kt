// Stand-in for Compose's TextDecoration under the name render/TextRenderer uses.
package Z0

import androidx.compose.ui.text.style.TextDecoration

class l_2(val decoration: TextDecoration)
