package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's own colours, beside Material's light scheme. */
object AppColors {
    val accent = Color(0xFF00897B)
    val active = Color(0xFF2E7D32)
    val alert = Color(0xFFD32F2F)
    val iconTint = Color(0xFF455A64)
    val idle = Color(0xFF90A4AE)
    val irisTint = Color(0xFF7B1FA2)
    val muted = Color(0xFF616161)
    val panel = Color(0xFF263238)
    val secondaryButtonText = Color(0xFF37474F)
    val subtle = Color(0xFF757575)
    val text = Color(0xFFECEFF1)

    /** iconTint packed, for Java. */
    val iconTintArgb get() = iconTint.value.toLong()
}

val DarkText = Color(0xFF212121)
val MutedText = Color(0xFF757575)

/** Spacing used across the screens. */
data class Dimens(
    val edgeSpacing: Dp = 24.dp,
    val labelSpacing: Dp = 8.dp,
    val panelSpacing: Dp = 32.dp,
    val smallSpacing: Dp = 4.dp,
    val spacing: Dp = 16.dp,
    val paddingMedium: Dp = 24.dp,
    val paddingSmall: Dp = 8.dp,
    val screenHorizontalPadding: Dp = 20.dp,
    val spacingMedium: Dp = 12.dp,
    val spacingSmall: Dp = 4.dp,
    val topBarPadding: Dp = 8.dp,
)

val LocalDimens = staticCompositionLocalOf { Dimens() }
