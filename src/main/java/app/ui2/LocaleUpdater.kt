/*
 * Dialog handlers that each close their dialog by setting a Boolean state to false: one clears the
 * stats preferences store and the other switches the app locales through AppCompat.
 */
package app.ui2

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope

import app.settings.LangOption

import kotlinx.coroutines.launch

import settings.StatsRepositoryImpl
import settings.dataStore

/**
 * Clears every DataStore key reached through the repository's context; the cast throws unless the
 * repository is a StatsRepositoryImpl.
 */
private fun invokeResetStats(viewModel: StatsViewModel, showDialog: MutableState<Boolean>) {
    viewModel.viewModelScope.launch {
        (viewModel.statsRepository as StatsRepositoryImpl).context.dataStore.edit { it.clear() }
    }
    // The dialog closes at once, without waiting for the launched clear to finish.
    showDialog.value = false
}

fun invokeChangeAppLocale(
    state: MutableState<Boolean>,
    localeOption: LangOption
) {
    state.value = false
    // An empty tag falls back to the system locales
    val newLocales =
        if (localeOption.tag.isEmpty()) LocaleListCompat.getEmptyLocaleList()
        else LocaleListCompat.forLanguageTags(localeOption.tag)
    // AppCompat applies the list to the whole app and may recreate running activities.
    AppCompatDelegate.setApplicationLocales(newLocales)
}
