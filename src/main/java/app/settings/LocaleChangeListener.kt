package app.settings

import androidx.compose.runtime.MutableState
import app.attention.FallDetectionUiState
import app.attention.FallDetectionViewModel

/** A matrix colour swatch's click: that colour becomes the stored matrix colour. */
class LocaleChangeListener(
    private val viewModel: FallDetectionViewModel,
    private val color: SettingsScreens.MatrixColor,
    private val uiState: MutableState<FallDetectionUiState>,
) : () -> Unit {
    override fun invoke() = viewModel.save(uiState.value.copy(matrixColorArgb = color.id))
}
