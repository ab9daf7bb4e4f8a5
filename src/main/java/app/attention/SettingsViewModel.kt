/*
 * Holds the settings screen's state, fills it from each FilterSettings the repository emits, and
 * writes the user's edits back. Each update method copies the current UI state with one field
 * changed and hands it to save. save shows the change at once and writes it in the background. The
 * repository's next emission then replaces the UI state with what was stored.
 */
package app.attention

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fenvedor.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The settings screen's fields. */
data class SettingsUiState(
    val filterStrength: Int = 3,
    val sensitivity: Int = 3,
    val hapticOnAlert: Boolean = true,
    val rearmOnBoot: Boolean = false,
    val glassesCompat: Boolean = true,
    val privacyMatrixEnabled: Boolean = true,
    val privacyMatrixCoefficient: Float = 2f,
    val matrixColorArgb: Long = 0xff000000L,
    val matrixStripeAlpha: Float = 0.42f,
)

/** The settings screen's view model: shows the stored settings and stores each change. */
@HiltViewModel
class SettingsViewModel @Inject constructor(private val settingsRepository: SettingsRepository) : ViewModel() {
    val uiState = mutableStateOf(SettingsUiState())
    /**
     * The last settings the repository emitted. save builds the new settings from this value, not
     * from defaults.
     */
    private var stored = FilterSettings()

    init {
        viewModelScope.launch {
            settingsRepository.flow.collect {
                stored = it
                // The arguments are positional, so their order must match SettingsUiState's
                // constructor or values land in the wrong fields.
                uiState.value = SettingsUiState(it.filterStrength, it.sensitivity, it.hapticOnAlert, it.rearmOnBoot,
                    it.glassesCompat, it.privacyMatrixEnabled, it.privacyMatrixCoefficient, it.matrixColorArgb, it.matrixStripeAlpha)
            }
        }
    }

    /**
     * Each update builds on uiState.value, which save sets at once. Two quick edits therefore both
     * survive, even before the first write reaches the repository.
     */
    fun updateFilterStrength(value: Int) = save(uiState.value.copy(filterStrength = value))
    fun updateSensitivity(value: Int) = save(uiState.value.copy(sensitivity = value))
    fun updateHapticOnAlert(value: Boolean) = save(uiState.value.copy(hapticOnAlert = value))
    fun updateRearmOnBoot(value: Boolean) = save(uiState.value.copy(rearmOnBoot = value))
    fun updateGlassesCompat(value: Boolean) = save(uiState.value.copy(glassesCompat = value))
    fun updatePrivacyMatrixEnabled(value: Boolean) = save(uiState.value.copy(privacyMatrixEnabled = value))
    fun updatePrivacyMatrixCoefficient(value: Float) = save(uiState.value.copy(privacyMatrixCoefficient = value))
    /**
     * No update method exists for matrixColorArgb, so save passes on whatever value uiState last
     * held.
     */
    fun updateMatrixStripeAlpha(value: Float) = save(uiState.value.copy(matrixStripeAlpha = value))

    /** Shows the change at once and stores it over the fields the screen does not edit. */
    fun save(state: SettingsUiState) {
        uiState.value = state
        val settings = FilterSettings.copy(stored, state.filterStrength, state.sensitivity, state.hapticOnAlert,
            state.rearmOnBoot, state.glassesCompat, state.privacyMatrixEnabled, state.privacyMatrixCoefficient,
            state.matrixColorArgb, state.matrixStripeAlpha, 0)
        // The write is launched, not awaited. Until the repository emits again, stored still holds
        // the previous settings.
        viewModelScope.launch { settingsRepository.update(settings) }
    }
}
