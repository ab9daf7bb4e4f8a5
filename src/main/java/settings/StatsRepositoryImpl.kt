/*
 * Maps every DataStore snapshot to a FilterStats holding the alert count, the session count and
 * the active seconds, read from keys that share the store with the settings.
 */
package settings

import android.content.Context
import app.attention.FilterStats
import app.repository.StatsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

/** Counters kept in the DataStore beside the settings; a missing key counts as 0. */
@Singleton
class StatsRepositoryImpl @Inject constructor(@ApplicationContext val context: Context) : StatsRepository {

    override val stats: Flow<FilterStats> = context.dataStore.data.map {
        // Each key is read through a nullable cast, so a missing key counts as 0. For example,
        // stored values 7, 3 and 3725L give FilterStats(7, 3, 3725L).
        FilterStats(
            it[StatsKeys.alertCountKey] as Int? ?: 0,
            it[StatsKeys.sessionCountKey] as Int? ?: 0,
            it[StatsKeys.totalActiveSecondsKey] as Long? ?: 0L,
        )
    }
}
