package app.monitor

import androidx.datastore.preferences.core.edit
import com.jalrotia.fenvedor.app.service.FenveDorService
import settings.AddActiveSecondsAction
import settings.StatsRepositoryImpl
import settings.asTransform
import settings.dataStore

/**
 * Adds a positive duration to the totals in the stats data store.
 */
class RecordActiveTime(
    private val activeMillis: Long,
    private val service: FenveDorService
) {

    suspend fun run() {
        // Zero and negative durations are skipped, so the totals only grow.
        if (activeMillis > 0) {
            val statsRepository = service.statsRepository as StatsRepositoryImpl
            // The action adds seconds, so the milliseconds are turned into whole seconds.
            statsRepository.context.dataStore.edit(AddActiveSecondsAction(activeMillis / 1000, null).asTransform())
        }
    }
}
