/*
 * Converts each DataStore preferences snapshot into a FilterSettings: a flow that collects the
 * store hands each snapshot to emit, which builds a complete FilterSettings and passes it to the
 * downstream collector. Each field reads its own key. When the key is absent, the field takes the
 * value that a default FilterSettings() holds.
 */
package settings

import androidx.datastore.preferences.core.Preferences
import app.attention.FilterSettings
import kotlinx.coroutines.flow.FlowCollector

/** Turns each stored preferences snapshot into FilterSettings (FilterSettings()' default for a missing key). */
class SettingsCollector(private val downstream: FlowCollector<FilterSettings>) : FlowCollector<Preferences> {
    /**
     * This runs once for each snapshot the store emits. It suspends until the downstream collector
     * has taken the result, so snapshots are converted in the order they arrive.
     */
    override suspend fun emit(value: Preferences) = downstream.emit(value.toSettings())

    /**
     * The cast is unchecked because T is erased. A stored value whose type differs from the
     * default's type fails only at the point where the FilterSettings constructor receives it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Preferences.read(key: Preferences.Key<*>, default: T): T = (get(key) ?: default) as T

    /**
     * The arguments follow the constructor's positional order, so a new field needs its key added
     * here in the same position.
     */
    private fun Preferences.toSettings(): FilterSettings {
        // This instance is built once per snapshot, only to supply the defaults for missing keys.
        val d = FilterSettings()
        // The delay is read with an Int default and then widened with toLong, so its key is
        // expected to hold an Int. For example, a default of 1500L is read as 1500 and returned as
        // 1500L.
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
