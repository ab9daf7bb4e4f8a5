/*
 * Preference keys for usage counters: int alert and session counts and a long total of active
 * seconds, each read as 0 when absent by the actions that update them.
 */
package settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class StatsKeys {

    public static final Preferences.Key alertCountKey = PreferencesKeys.intKey("alert_count");
    public static final Preferences.Key sessionCountKey = PreferencesKeys.intKey("session_count");
    public static final Preferences.Key totalActiveSecondsKey = PreferencesKeys.longKey("total_active_seconds");
}
