package settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.attention.FilterSettings
import app.fenvedor.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

/** Settings kept in the DataStore; a missing key takes FilterSettings()' default. */
@Singleton
class SettingsRepositoryImpl @Inject constructor(@ApplicationContext val context: Context) : SettingsRepository {

    val settings: Flow<FilterSettings> = context.dataStore.data.map { it.toSettings() }

    override val flow: Flow<FilterSettings> get() = settings

    override suspend fun update(settings: FilterSettings) {
        context.dataStore.edit(SaveSettingsAction(settings, null).asTransform())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Preferences.read(key: Preferences.Key<*>, default: T): T = (get(key) ?: default) as T

    private fun Preferences.toSettings(): FilterSettings {
        val d = FilterSettings()
        return FilterSettings(
            read(DetectionSettingsKeys.filterStrengthKey, d.filterStrength),
            read(DetectionSettingsKeys.sensitivityKey, d.sensitivity),
            read(DetectionSettingsKeys.inattentionDelayMsKey, d.inattentionDelayMs.toInt()).toLong(),
            read(DetectionSettingsKeys.captureFpsKey, d.captureFps),
            read(DetectionSettingsKeys.hapticOnAlertKey, d.hapticOnAlert),
            read(DetectionSettingsKeys.rearmOnBootKey, d.rearmOnBoot),
            read(DetectionSettingsKeys.batteryThresholdPercentKey, d.batteryThresholdPercent),
            read(DetectionSettingsKeys.glassesCompatKey, d.glassesCompat),
            read(DetectionSettingsKeys.overlayOnCameraBusyKey, d.overlayOnCameraBusy),
            read(DetectionSettingsKeys.privacyMatrixEnabledKey, d.privacyMatrixEnabled),
            read(DetectionSettingsKeys.privacyMatrixCoefficientKey, d.privacyMatrixCoefficient),
            read(DetectionSettingsKeys.matrixColorArgbKey, d.matrixColorArgb),
            read(DetectionSettingsKeys.matrixStripeAlphaKey, d.matrixStripeAlpha),
        )
    }
}
