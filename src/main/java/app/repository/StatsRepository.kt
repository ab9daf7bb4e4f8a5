package app.repository

import app.attention.FilterStats
import kotlinx.coroutines.flow.Flow

/** The stored alert, session and active-time counters. */
interface StatsRepository {
    val stats: Flow<FilterStats>
}
