/*
 * Draws the calibration flow in Compose from the view model's CalibrationState. The flow starts
 * with an intro where the user answers the glasses question and starts. Next comes one target
 * drawing per point with a progress bar, then a signal quality result. Answers and the start go
 * back to the view model, the state returns through its StateFlow, and cancel is offered at every
 * step.
 */
package app.calibration

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.ActionLambda
import com.jalrotia.fenvedor.R

/**
 * RESULT replaces the whole flow with SignalQualityView; any other phase shows the intro or the
 * point view, depending on started.
 */
enum class CalibrationPhase { INTRO, RESULT }

/**
 * The result screen shows this by its enum name.
 */
enum class SignalQuality { POOR, FAIR, GOOD }

/**
 * Calibration: the user says whether they wear glasses, then follows the eye's iris to three
 * points in turn; the result is stored as glassesCompat.
 */
object CalibrationScreens {
    /** Where the iris looks for each point, in the eye drawing's grid units. */
    private val points = listOf(-10f to 0f, 0f to 0f, 10f to 0f)

    @JvmStatic
    @Composable
    fun CalibrationScreen(onFinish: () -> Unit, onCancel: () -> Unit, viewModel: CalibrationViewModel) {
        val state by viewModel.state.collectAsState()
        // Lives only in this composition, not in the view model, so the screen shows the intro
        // again if it leaves and re-enters composition before RESULT.
        var started by remember { mutableStateOf(false) }
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.calibration_title), style = MaterialTheme.typography.headlineSmall)
            // RESULT is checked first, so a finished calibration shows its result even though
            // started is still true.
            when {
                state.phase == CalibrationPhase.RESULT -> SignalQualityView(state.quality, onFinish, onCancel)
                !started -> {
                    // The yes and no buttons differ only in the Boolean passed to the same
                    // ActionLambda built around the view model.
                    ElevatedButton(onClick = { ActionLambda(2, viewModel).invoke(true) }, content = ButtonSlotLambda.elevatedButton)
                    OutlinedButton(onClick = { ActionLambda(2, viewModel).invoke(false) }, content = ButtonSlotLambda.outlinedButton)
                    CalibrationStateView(state)
                    // started flips in the same click that asks the view model to begin at point
                    // 0, so the next composition shows the point view.
                    FilledTonalButton(onClick = {
                        started = true
                        viewModel.startProgress(0)
                    }, content = ButtonSlotLambda.tonalButton)
                    TextButton(onClick = onCancel, content = ButtonSlotLambda.textButton)
                }
                else -> {
                    // The view model's index is clamped into 0..2, so an out-of-range index draws
                    // the nearest end point instead of throwing. For example, index 3 draws (10,
                    // 0) and index -1 draws (-10, 0).
                    val point = points[state.currentPoint.coerceIn(points.indices)]
                    Canvas(Modifier.size(160.dp)) { ActionLambda(3, point).invoke(this) }
                    // Progress is passed as a lambda, so the bar reads the value from this state
                    // when it draws.
                    LinearProgressIndicator(progress = { state.pointProgress }, modifier = Modifier.fillMaxWidth())
                    CalibrationStateView(state)
                    TextButton(onClick = onCancel, content = ButtonSlotLambda.textButton)
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun SignalQualityView(quality: SignalQuality, onContinue: () -> Unit, onCancel: () -> Unit) {
        // quality.name is the enum constant's name, for example GOOD, formatted into the string as
        // is.
        Text(stringResource(R.string.signal_quality, quality.name))
        Spacer(Modifier.height(8.dp))
        Button(onClick = onContinue, content = ButtonSlotLambda.filledButton)
        TextButton(onClick = onCancel, content = ButtonSlotLambda.textButton)
    }

    @JvmStatic
    @Composable
    fun CalibrationStateView(state: CalibrationState) {
        val glasses = stringResource(if (state.wearGlasses) R.string.calibrate_wearing_glasses else R.string.calibrate_not_wearing_glasses)
        // currentPoint is zero-based and shown from 1, so index 0 of 3 reads as point 1 of 3.
        Text(stringResource(R.string.calibration_point, state.currentPoint + 1, state.totalPoints) + " · " + glasses)
    }
}
