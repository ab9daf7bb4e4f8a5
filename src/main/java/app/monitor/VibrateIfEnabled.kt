package app.monitor

import com.jalrotia.fenvedor.app.service.FenveDorService
import kotlinx.coroutines.flow.first
import settings.SettingsRepositoryImpl

/**
 * Reads current settings and vibrates if haptic feedback is enabled.
 */
class VibrateIfEnabled(private val service: FenveDorService) {

    suspend fun run() {
        // Reads a single snapshot and stops there, so later setting changes are not seen.
        val settings = (service.settingsRepository as SettingsRepositoryImpl).settings.first()
        if (settings.hapticOnAlert) service.vibrate()
    }
}
