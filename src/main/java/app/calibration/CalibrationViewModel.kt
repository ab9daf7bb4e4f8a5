/*
 * Runs calibration as a chain of timed points published through state. startProgress launches one
 * coroutine per point, raises pointProgress from 0 to 1, then calls itself with the next index. At
 * TOTAL_POINTS it switches to RESULT and saves wearGlasses through settingsRepository. progressJob
 * holds the running point so a later call or onCleared can cancel it.
 */
package app.calibration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attention.FilterSettings
import app.fenvedor.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CalibrationViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    internal val _state = MutableStateFlow(CalibrationState())
    val state: StateFlow<CalibrationState> = _state.asStateFlow()

    private var progressJob: Job? = null

    fun startProgress(pointIndex: Int) {
        // An index of 3 or more ends calibration, and RESULT is published before the save is
        // launched.
        if (pointIndex >= TOTAL_POINTS) {
            _state.update { it.copy(phase = CalibrationPhase.RESULT, quality = SignalQuality.GOOD) }

            // Persist whether the user calibrated with glasses on.
            viewModelScope.launch {
                val currentSettings = settingsRepository.flow.first()
                settingsRepository.update(
                    // Mask 0x1f7f keeps every field but glassesCompat (bit 0x80).
                    FilterSettings.copy(currentSettings, 0, 0, false, false,
                        _state.value.wearGlasses, false, 0f, 0L, 0f, 0x1f7f)
                )
            }
            return
        }

        // When reached from the end of a point's coroutine, this cancels that finishing coroutine;
        // launch does not suspend, so the next job still starts.
        progressJob?.cancel()
        progressJob = viewModelScope.launch {
            _state.update { it.copy(currentPoint = pointIndex, pointProgress = 0f) }
            val timeLimit = if (_state.value.wearGlasses) GLASSES_CALIBRATION_FRAMES else NORMAL_CALIBRATION_FRAMES

            repeat(timeLimit) { tick ->
                delay(FRAME_DELAY_MS)
                // In normal mode tick 0 gives 1/30 and tick 29 gives 1.0, about 1.5 s per point;
                // glasses mode takes 40 ticks, about 2 s.
                _state.update { it.copy(pointProgress = (tick + 1).toFloat() / timeLimit) }
            }
            startProgress(pointIndex + 1)
        }
    }

    override fun onCleared() {
        progressJob?.cancel()
    }

    companion object {
        private const val TOTAL_POINTS = 3
        private const val NORMAL_CALIBRATION_FRAMES = 30
        private const val GLASSES_CALIBRATION_FRAMES = 40
        private const val FRAME_DELAY_MS = 50L
    }
}
