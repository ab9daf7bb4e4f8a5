/*
 * Passes repository settings to a StateCollector, skipping any value equal to its predecessor.
 */
package app.monitor

import com.jalrotia.fenvedor.app.service.FenveDorService
import kotlinx.coroutines.flow.distinctUntilChanged
import settings.SettingsRepositoryImpl

/**
 * Collects settings changes from the repository.
 */
class ObserveSettings(private val service: FenveDorService) {

    /**
     * The cast throws unless the repository is a SettingsRepositoryImpl.
     */
    suspend fun run() {
        (service.settingsRepository as SettingsRepositoryImpl).settings.distinctUntilChanged()
            .collect(StateCollector(service, 2))
    }
}
