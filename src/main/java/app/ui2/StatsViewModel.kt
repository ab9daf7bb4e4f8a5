/*
 * Hilt view model exposing filter statistics and a disguise mode choice to Compose; stats come
 * from the repository's flow, and disguise mode lives only in memory.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.attention.FilterStats
import app.fenvedor.DisguiseMode
import app.repository.StatsRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

import settings.StatsRepositoryImpl

/**
 * Building stats needs the injected repository to be a StatsRepositoryImpl or the cast fails; its
 * upstream runs while collected and for 5 seconds after, showing zeroed FilterStats until the
 * first emission.
 */
@HiltViewModel
class StatsViewModel @Inject constructor(
    val statsRepository: StatsRepository
) : ViewModel() {

    // Convert it to StateFlow for Compose
    val stats: StateFlow<FilterStats> = (statsRepository as StatsRepositoryImpl).stats
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            FilterStats(0, 0, 0L)
        )

    /**
     * Not persisted, so a new instance starts again at NONE.
     */
    val disguiseMode = MutableStateFlow(DisguiseMode.NONE)

    fun setDisguiseMode(mode: DisguiseMode) {
        disguiseMode.value = mode
    }

}
