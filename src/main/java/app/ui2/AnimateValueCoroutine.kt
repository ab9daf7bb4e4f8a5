/*
 * Suspends while animating the float Animatable from its current value to 1 over 600 milliseconds.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun animateValue(animForeground: Animatable<Float, AnimationVector1D>) {
    animForeground.animateTo(1f, tween(600))
}
