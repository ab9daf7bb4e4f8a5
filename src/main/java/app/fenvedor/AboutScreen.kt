/*
 * Shows a timed intro screen: a ring fills clockwise from the top while an animation runs from 0
 * to 1, and then the caller's completion callback fires. ProgressRing only draws an arc for the
 * fraction it is given. AboutContent owns the animation state and passes its current value to the
 * ring on every frame. The app name and a version label sit centred under the ring, with a
 * description pinned to the bottom edge.
 */
package app.fenvedor

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui.theme.LocalDimens
import com.jalrotia.fenvedor.R

/** Anneau de progression. */
@Composable
fun ProgressRing(progress: Float) {
    // The arc starts at -90°, which is 12 o'clock, and sweeps 360° times progress, so 0.25 draws a
    // quarter ring ending at 3 o'clock. The caller drives progress from 0 to 1.
    Canvas(modifier = Modifier.size(120.dp)) {
        drawArc(
            color = AppColors.accent,
            startAngle = -90f,
            sweepAngle = 360f * progress,
            useCenter = false,
            style = Stroke(width = 6.dp.toPx(), cap = StrokeCap.Round)
        )
    }
}

@Composable
fun AboutContent(onComplete: () -> Unit) {
    // Remembered so the animation keeps its value across recompositions. Its value is used only as
    // the ring's fill fraction.
    val rotation = remember { Animatable(0f) }
    val dimens = LocalDimens.current

    // Keyed on Unit, so this runs once each time the screen enters composition. animateTo suspends
    // until the value reaches 1 with the default spec, and only then is onComplete called. If the
    // screen leaves composition first, the coroutine is cancelled and onComplete is not reached.
    LaunchedEffect(Unit) {
        rotation.animateTo(1f)
        onComplete()
    }

    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading rotation.value here makes this Column recompose on every animation frame,
            // which redraws the ring.
            ProgressRing(rotation.value)

            Spacer(Modifier.height(dimens.spacing))
            Text(
                stringResource(R.string.app_name),
                color = AppColors.accent,
                style = MaterialTheme.typography.headlineLarge,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(dimens.smallSpacing))
            Text(
                "v1.7.8",
                color = AppColors.muted,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
        }
        // Placed in the Box rather than the Column, so it stays at the bottom above the navigation
        // bar instead of being centred with the rest.
        Text(
            stringResource(R.string.about_description),
            modifier = Modifier.align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = dimens.spacing),
            color = AppColors.subtle,
            style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.sp),
            textAlign = TextAlign.Center
        )
    }
}
