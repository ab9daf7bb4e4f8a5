package app.settings

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.attention.SettingsViewModel

/** The settings route: every control of SettingsScreenContent, stored as it changes. */
@Composable
fun SettingsScreen(onOpenTestAlert: () -> Unit, viewModel: SettingsViewModel = hiltViewModel()) {
    val content = remember(viewModel) { SettingsScreenContent(viewModel, viewModel.uiState, onOpenTestAlert) }
    Scaffold { padding -> content(padding) }
}
