/*
 * Turns three State values into the toggle icon's drawing: progress moves the picture from an open
 * eye to a lid shape, colorState tints the iris, and pressedState fades an outer ring in. Every
 * size is a fraction of the canvas or a dp amount, so the icon scales with its box.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.dp
import app.theme.ActiveColor
import app.theme.BaseColor
import app.theme.HighlightColor
import app.theme.OutlineColor
import app.theme.PupilColor

/**
 * Draws the eye icon: the open eye gives way to a closed lid as progressState rises,
 * and a ring is drawn while pressedState is above zero.
 */
class ToggleIconCanvas(
    private val active: Boolean,
    private val progressState: State<Float>,
    private val colorState: State<Color>,
    private val pressedState: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val accentColor = colorState
        val cx = scope.size.width / 2f
        val cy = scope.size.height / 2f

        scope.drawCircle(BaseColor, scope.size.width / 2f)

        val progress = progressState.value
        // Between 0.05 and 0.95 both the eye and the lid are drawn, so the two overlap while
        // progress changes.
        if (progress < 0.95f) {
            val alpha = progress
            // The eye flattens as progress rises: on a 100-px canvas at progress 0.5 its height is
            // 27.5, so the curves' control points sit 13.75 above and below the centre.
            val eyeHeight = scope.size.height * 0.55f * (1f - alpha)
            val eyeWidth = scope.size.width * 0.38f
            val left = cx - eyeWidth
            val right = cx + eyeWidth
            val eyePath = Path().apply {
                moveTo(left, cy)
                quadraticBezierTo(cx, cy - eyeHeight / 2f, right, cy)
                quadraticBezierTo(cx, cy + eyeHeight / 2f, left, cy)
                close()
            }
            scope.drawPath(eyePath, Color.White)
            scope.clipPath(eyePath) {
                // The iris shrinks to half size at progress 1; at progress 0 its radius is 0.17 of
                // the width.
                val irisRadius = scope.size.width * 0.17f * (1f - alpha * 0.5f)
                drawCircle(accentColor.value, irisRadius, Offset(cx, cy))
                drawCircle(PupilColor, scope.size.width * 0.07f, Offset(cx, cy))
                drawCircle(
                    HighlightColor,
                    scope.size.width * 0.035f,
                    Offset(cx - scope.size.width * 0.07f, cy - scope.size.height * 0.07f),
                )
            }
            scope.drawPath(eyePath, OutlineColor, style = Stroke(width = with(scope) { 1.5.dp.toPx() }))
        }

        if (progress > 0.05f) {
            val mouthAlpha = progress
            // The lid bows 0.15 of the height downward as progress rises, while its top control
            // point climbs from 0.14 above centre back to the centre, so at progress 1 it is flat
            // on top; filling with BaseColor blends it into the disc.
            val mouthHeight = scope.size.height * 0.15f * mouthAlpha
            val left = cx - scope.size.width * 0.38f
            val right = cx + scope.size.width * 0.38f
            val mouthPath = Path().apply {
                moveTo(left, cy)
                quadraticBezierTo(cx, cy + mouthHeight, right, cy)
                quadraticBezierTo(
                    cx,
                    cy - scope.size.height * 0.14f * (1f - mouthAlpha),
                    left,
                    cy,
                )
                close()
            }
            scope.drawPath(mouthPath, BaseColor)
        }

        val pressedAlpha = pressedState.value
        if (pressedAlpha > 0f) {
            val rippleColor = if (active) ActiveColor else OutlineColor
            // Ring opacity is 40% of pressedState, and its radius puts it 8 dp outside the base
            // disc.
            val ripple = rippleColor.copy(alpha = pressedAlpha * 0.4f)
            scope.drawCircle(
                ripple,
                with(scope) { 8.dp.toPx() } + scope.size.width / 2f,
                style = Stroke(width = with(scope) { 3.dp.toPx() }),
            )
        }
    }
}
