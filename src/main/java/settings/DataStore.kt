package settings

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.preferencesDataStore

/** The one preferences store: settings and stats keys live side by side. */
val Context.dataStore by preferencesDataStore(name = "fenvedor")

/** A Java edit action (SaveSettingsAction, IncrementAlertCountAction...) as edit's transform. */
@Suppress("UNCHECKED_CAST")
fun Function2<*, *, *>.asTransform() = this as suspend (MutablePreferences) -> Unit
