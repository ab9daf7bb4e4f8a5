/*
 * DataStore preference keys for the detection settings that SaveSettingsAction writes, one per
 * FilterSettings field. The string names are what gets stored, so renaming one leaves values saved
 * under the old name unread. Each key's type must match the boxed value written to it.
 */
package settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class DetectionSettingsKeys {

    public static final Preferences.Key filterStrengthKey = PreferencesKeys.intKey("filter_strength");
    public static final Preferences.Key sensitivityKey = PreferencesKeys.intKey("sensitivity");
    /**
     * Int key: SaveSettingsAction casts inattentionDelayMs to int before storing it.
     */
    public static final Preferences.Key inattentionDelayMsKey = PreferencesKeys.intKey("inattention_delay_ms");
    public static final Preferences.Key captureFpsKey = PreferencesKeys.intKey("capture_fps");
    public static final Preferences.Key hapticOnAlertKey = PreferencesKeys.booleanKey("haptic_on_alert");
    public static final Preferences.Key rearmOnBootKey = PreferencesKeys.booleanKey("rearm_on_boot");
    public static final Preferences.Key batteryThresholdPercentKey = PreferencesKeys.intKey("battery_threshold_percent");
    public static final Preferences.Key glassesCompatKey = PreferencesKeys.booleanKey("glasses_compat");
    public static final Preferences.Key overlayOnCameraBusyKey = PreferencesKeys.booleanKey("overlay_on_camera_busy");
    public static final Preferences.Key privacyMatrixEnabledKey = PreferencesKeys.booleanKey("privacy_matrix_enabled");
    public static final Preferences.Key privacyMatrixCoefficientKey = PreferencesKeys.floatKey("privacy_matrix_coefficient");
    /**
     * Long key for the colour, written from matrixColorArgb as a Long.
     */
    public static final Preferences.Key matrixColorArgbKey = PreferencesKeys.longKey("matrix_color_argb");
    public static final Preferences.Key matrixStripeAlphaKey = PreferencesKeys.floatKey("matrix_stripe_alpha");
}
