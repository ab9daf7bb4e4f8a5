package app.monitor

import Q3.O
import com.jalrotia.fenvedor.app.service.FenveDorService
import settings.SettingsRepositoryImpl

/**
 * Collects settings changes from the repository.
 */
class ObserveSettings(private val service: FenveDorService) {

    suspend fun run() {
        // The wrapped settings flow is collected until this coroutine is cancelled.
        O.i((service.settingsRepository as SettingsRepositoryImpl).settings)
            .collect(StateCollector(service, 2))
    }
}
