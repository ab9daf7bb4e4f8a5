/*
 * Renders the settings screen as one vertically scrolling column in which every control reads from
 * a single snapshot of uiState and writes back through the view model. Sliders and switches get
 * the view model's update methods as callbacks, remembered so each control keeps one callback
 * object. The controls show only what uiState holds, so an edit becomes visible once uiState.value
 * changes and the column recomposes. The privacy matrix block (coefficient, color swatches and
 * stripe alpha) is composed only while its switch is on. The bottom button passes its click
 * straight to the onClick supplied by the caller.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrotia.fenvedor.R

/**
 * The view model receives the control edits, and onClick handles the test-alert button. This class
 * only reads uiState itself, but it also hands uiState to each swatch's MatrixColorListener.
 */
internal class SettingsScreenContent(
    private val viewModel: app.attention.SettingsViewModel,
    private val uiState: MutableState<app.attention.SettingsUiState>,
    private val onClick: () -> Unit
) {
    /**
     * Declared as operator invoke, so a held instance is called like a composable function,
     * content(padding).
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The caller's padding and the 16dp horizontal inset are applied before verticalScroll, so
        // the scrolling viewport sits inside both insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Reading uiState.value here subscribes this content lambda, so any replacement of the
            // state recomposes the whole column. Every control below uses this one local copy,
            // which keeps their values consistent within a pass.
            val state = uiState.value

            Spacer(Modifier.height(8.dp))

            // 1. Sensitivity & Strength
            SettingsScreens.LabeledSlider(
                label = stringResource(R.string.filter_strength),
                value = state.filterStrength,
                range = 1f..5f,
                onValueChange = remember(viewModel, uiState) { viewModel::updateFilterStrength }
            )
            // Sensitivity uses the same 1..5 range as filter strength. Any stepping or rounding of
            // the value is left to LabeledSlider.
            SettingsScreens.LabeledSlider(
                label = stringResource(R.string.detection_sensitivity),
                value = state.sensitivity,
                range = 1f..5f,
                onValueChange = remember(viewModel, uiState) { viewModel::updateSensitivity }
            )

            HorizontalDivider(Modifier.padding(vertical = 8.dp))

            // 2. Core Toggles
            SettingsScreens.LabeledSwitch(
                label = stringResource(R.string.haptic_on_alert),
                checked = state.hapticOnAlert,
                onCheckedChange = remember(viewModel, uiState) { viewModel::updateHapticOnAlert }
            )
            SettingsScreens.LabeledSwitch(
                label = stringResource(R.string.rearm_on_boot),
                checked = state.rearmOnBoot,
                onCheckedChange = remember(viewModel, uiState) { viewModel::updateRearmOnBoot }
            )
 // As with the other switches, the checked value comes from state, so the toggle moves only when
 // uiState reflects the update.
 SettingsScreens.LabeledSwitch(
                label = stringResource(R.string.glasses_compat),
                checked = state.glassesCompat,
                onCheckedChange = remember(viewModel, uiState) { viewModel::updateGlassesCompat }
            )

            HorizontalDivider(Modifier.padding(vertical = 8.dp))

            // 3. Privacy / Glasses Matrix Section
            Text(
text = stringResource(R.string.privacy_matrix_section),
                modifier = Modifier.padding(vertical = 4.dp),
                style = MaterialTheme.typography.labelMedium,
            )
            SettingsScreens.LabeledSwitch(
                label = stringResource(R.string.privacy_matrix_enabled),
                checked = state.privacyMatrixEnabled,
                onCheckedChange = remember(viewModel, uiState) { viewModel::updatePrivacyMatrixEnabled }
            )
            // When the switch is off, this whole block leaves composition. This code does not
            // reset the coefficient, color or stripe values; it only stops showing them.
            if (state.privacyMatrixEnabled) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
text = stringResource(R.string.privacy_matrix_coefficient_hint),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // The raw float coefficient is passed as the format argument, so the
                        // displayed precision depends on the string resource's format.
                        Text(
text = stringResource(R.string.privacy_matrix_current_coefficient, state.privacyMatrixCoefficient),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // steps counts the stops between the two ends, so 29 steps give 31 positions
                    // spaced 0.1 apart: (4 - 1) / 30 = 0.1, giving 1.0, 1.1, up to 4.0.
                    Slider(
                        value = state.privacyMatrixCoefficient,
                        onValueChange = remember(viewModel, uiState) { viewModel::updatePrivacyMatrixCoefficient },
                        valueRange = 1f..4f,
                        steps = 29,
                    )
                    // The weighted first label pushes the second label to the right edge, so the
                    // two labels sit under the slider's two ends.
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
text = stringResource(R.string.privacy_matrix_range_fine),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.labelSmall,
                        )
                        Text(
text = stringResource(R.string.privacy_matrix_range_base),
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.privacy_matrix_color),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Color swatches as circles; the selected one gets a thicker primary border
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    ) {
                        // Selection is a plain equality check between state.matrixColorArgb and
                        // each entry's id. If nothing matches, no swatch is highlighted; if two
                        // entries share an id, both are highlighted.
                        for (color in SettingsScreens.matrixColors) {
                            val isSelected = state.matrixColorArgb == color.id
                            // Background and border both use CircleShape, so the 36dp box draws as
                            // an outlined circle: 2dp primary when selected, 1dp outlineVariant
                            // otherwise. The click handler is a MatrixColorListener remembered
                            // with color in the key, so each swatch keeps its own instance.
                            Box(
                                modifier = Modifier
                                    .size(36.dp)
                                    .background(color.color, CircleShape)
                                    .then(
                                        Modifier.border(
                                            width = if (isSelected) 2.dp else 1.dp,
                                            brush = SolidColor(
                                                if (isSelected) MaterialTheme.colorScheme.primary
                                                else MaterialTheme.colorScheme.outlineVariant
                                            ),
                                            shape = CircleShape,
                                        )
                                    )
                                    .clickable(onClick = remember(viewModel, uiState, color) { MatrixColorListener(viewModel, color, uiState) })
                            )
                        }
                    }
                }
                // Stripe visibility control
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.privacy_matrix_stripe_visibility),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // The stored alpha is multiplied by 100 before formatting, so 0.35 is
                        // passed as about 35 and the hint can read as a percentage.
                        Text(
                            text = stringResource(R.string.privacy_matrix_stripe_hint, state.matrixStripeAlpha * 100),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // 13 steps give 15 positions across 0.1..0.8, each 0.05 apart: 0.7 / 14 =
                    // 0.05, so values run 0.10, 0.15, up to 0.80.
                    Slider(
                        value = state.matrixStripeAlpha,
                        onValueChange = remember(viewModel, uiState) { viewModel::updateMatrixStripeAlpha },
                        valueRange = 0.1f..0.8f,
                        steps = 13,
                    )
                }
            }

            HorizontalDivider(Modifier.padding(vertical = 8.dp))

            // 4. Localization Selector
            SettingsScreens.LocaleSelector(stringResource(R.string.app_langauge))

            HorizontalDivider(Modifier.padding(vertical = 8.dp))

            // 5. Test Section
            SettingsScreens.DebugSection()

            Spacer(Modifier.height(24.dp))
            HorizontalDivider(Modifier.padding(vertical = 8.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // As the only weighted child, the button stretches across the full row width. Its
                // click is forwarded unchanged to the onClick given to the constructor.
                Button(
                    onClick = onClick,
                    modifier = Modifier.weight(1f),
                ) {
                    Text(text = stringResource(R.string.open_test_alert))
                }
            }

            Spacer(Modifier.height(24.dp))
        }
    }
}
