package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.attention.FilterStats
import app.repository.StatsRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

import settings.StatsRepositoryImpl

/**
 * The repository must be a StatsRepositoryImpl or stats throws ClassCastException; zeroed stats
 * show until the first emission.
 */
class StatsViewModel(
    val statsRepository: StatsRepository
) : ViewModel() {

    // Convert it to StateFlow for Compose
    val stats: StateFlow<FilterStats> = (statsRepository as StatsRepositoryImpl).stats
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            FilterStats(
                totalBlurred = 0,
                sessionBlurred = 0,
                lastResetTime = 0L
            )
        )

}
