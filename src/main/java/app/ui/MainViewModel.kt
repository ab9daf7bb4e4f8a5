/*
 * Exposes the shared filter and attention flows to the UI and routes the home switch to
 * ActionLambda with selector 0.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.state.AppStateHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * WhileSubscribed(5000) stops collecting the upstream five seconds after the last collector
     * leaves; the holder's current value is the initial value, so the UI never starts from a
     * default.
     */
    val filterOnUiState = AppStateHolder.filterOn.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = AppStateHolder.filterOn.value,
    )

    val attentionUiState = AppStateHolder.attentionState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = AppStateHolder.attentionState.value,
    )

    /** The home switch: starts the filter service and its watchdog, or stops the service. */
    fun toggleFilter(enabled: Boolean) {
        ActionLambda(0, this).invoke(enabled)
    }
}
