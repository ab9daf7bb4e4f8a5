/*
 * Exposes the stored FilterSettings as a flow and writes a whole new value through a suspending
 * call.
 */
package app.fenvedor

import app.attention.FilterSettings
import kotlinx.coroutines.flow.Flow

/** The stored filter settings. */
interface SettingsRepository {
    val flow: Flow<FilterSettings>

    suspend fun update(settings: FilterSettings)
}
