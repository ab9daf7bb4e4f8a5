/*
 * Edits the stats data store with an IncrementAlertCountAction, reached through the repository's
 * context after casting it to StatsRepositoryImpl.
 */
package app.monitor

import com.jalrotia.fenvedor.app.service.FenveDorService
import androidx.datastore.preferences.core.edit
import settings.IncrementAlertCountAction
import settings.StatsRepositoryImpl
import settings.asTransform
import settings.dataStore

/**
 * Applies an update to the stats data store.
 */
class RecordAlert(private val service: FenveDorService) {

    suspend fun run() {
        // Any other repository type makes the cast throw.
        val statsRepository = service.statsRepository
        (statsRepository as StatsRepositoryImpl).context.dataStore.edit(IncrementAlertCountAction(2, null).asTransform())
    }
}
