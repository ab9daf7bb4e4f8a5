package app.settings

import androidx.compose.runtime.MutableState
import app.attention.SettingsUiState
import app.attention.SettingsViewModel

/** A matrix colour swatch's click: that colour becomes the stored matrix colour. */
class MatrixColorListener(
    private val viewModel: SettingsViewModel,
    private val color: SettingsScreens.MatrixColor,
    private val uiState: MutableState<SettingsUiState>,
) : () -> Unit {
    override fun invoke() = viewModel.save(uiState.value.copy(matrixColorArgb = color.id))
}
