/*
 * Serves FilterSettings from the shared DataStore and writes them back. Reads pass through
 * SettingsCollector, and writes go through SaveSettingsAction run as an edit transform.
 */
package settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.attention.FilterSettings
import app.fenvedor.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Singleton

/** Settings kept in the DataStore, read through SettingsCollector and written by SaveSettingsAction. */
@Singleton
class SettingsRepositoryImpl @Inject constructor(@ApplicationContext val context: Context) : SettingsRepository {

    /**
     * The flow is cold: each collector starts its own collection of the store's data, and that
     * flow's collector becomes SettingsCollector's downstream.
     */
    val settings: Flow<FilterSettings> = flow { context.dataStore.data.collect(SettingsCollector(this)) }

    override val flow: Flow<FilterSettings> get() = settings

    override suspend fun update(settings: FilterSettings) {
        // edit applies the transform in a single write, and collectors of flow then receive the
        // new snapshot.
        context.dataStore.edit(SaveSettingsAction(settings, null).asTransform())
    }
}
