// Stand-ins for material3's Text under the names app/settings/TextButtonContent uses: Texts.text
// is Text in its compiled form (its Color and TextUnit parameters are packed longs), handed on to
// material3's compiled Text; Typography.labelStyle the label style, Typographies.LocalTypography
// the local that holds it.
package material

import androidx.compose.material3.Typography as MaterialTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class Typography(val labelStyle: TextStyle = MaterialTypography().labelLarge)

object Typographies {
    val LocalTypography = staticCompositionLocalOf { Typography() }
}

object Texts {
    private val compiledText = Class.forName("androidx.compose.material3.TextKt").methods
        .first { it.name.startsWith("Text-") && it.parameterTypes.size == 21 && it.parameterTypes[0] == String::class.java }

    fun text(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        compiledText.invoke(null, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
            decoration, align, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
            composer, changed, changed1, defaults)
    }
}
