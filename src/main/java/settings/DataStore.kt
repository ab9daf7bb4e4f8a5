package settings

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/** The one preferences store: settings and stats keys live side by side. */
val Context.dataStore by preferencesDataStore(name = "fenvedor")
