/*
 * Checks the settings and stats repositories against their shared preference store on a
 * Robolectric context. Each test starts from the store that clearStore empties, writes through
 * repository updates or direct edit actions, and reads back the current value with first().
 */
package settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.attention.FilterSettings
import app.attention.FilterStats
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settingsRepository = SettingsRepositoryImpl(context)
    private val statsRepository = StatsRepositoryImpl(context)

    /**
     * DataStore's edit suspends, so it runs blocking here, and asTransform converts the action
     * into the store's transform first.
     */
    private fun edit(action: Function2<*, *, *>) = runBlocking { context.dataStore.edit(action.asTransform()) }

    /**
     * The trailing let discards the edited preferences so that the method returns Unit, which
     * JUnit needs from a void method.
     */
    @Before
    fun clearStore() = edit(ClearPreferencesAction(2, null)).let { }

    @Test
    fun settingsDefaultWhenAbsentAndReadBackAfterUpdate() = runBlocking {
        assertEquals(FilterSettings(), settingsRepository.flow.first())
        val changed = FilterSettings(5, 1, 2500L, 15, false, true, 20, false, true, false, 3.5f, 0xff2196f3L, 0.3f)
        settingsRepository.update(changed)
        assertEquals(changed, settingsRepository.settings.first())
    }

    @Test
    fun countersAddUpAndClearEmptiesTheStore() = runBlocking {
        assertEquals(FilterStats(0, 0, 0L), statsRepository.stats.first())
        edit(IncrementAlertCountAction(2, null))
        edit(IncrementAlertCountAction(2, null))
        edit(IncrementSessionCountAction(2, null))
        edit(AddActiveSecondsAction(30L, null))
        edit(AddActiveSecondsAction(45L, null))
        // A settings write must leave the counters unchanged: the check below still expects two
        // alerts, one session and 30 + 45 = 75 seconds.
        settingsRepository.update(FilterSettings().copyStrength(4))
        assertEquals(FilterStats(2, 1, 75L), statsRepository.stats.first())

        edit(ClearPreferencesAction(2, null))
        assertEquals(FilterStats(0, 0, 0L), statsRepository.stats.first())
        // Clearing also brings settings back to their defaults, so both repositories read the same
        // store.
        assertEquals(FilterSettings(), settingsRepository.flow.first())
    }

    private fun FilterSettings.copyStrength(strength: Int) = FilterSettings.copy(
        this, strength, 0, false, false, false, false, 0f, 0L, 0f, 0x1ffe)

    @Test
    fun copyKeepsTheSourceFieldsWhoseBitIsSet() {
        val source = FilterSettings()
        val copy = FilterSettings.copy(source, 1, 5, false, true, false, false, 3f, 0xffff0000L, 0.8f, 0x1003)
        assertEquals(FilterSettings(3, 3, 1500L, 10, false, true, 10, false, false, false, 3f, 0xffff0000L, 0.42f), copy)
        // With mask 0x1fff, the result equals the source even though 0L and 0.8f were passed.
        assertEquals(source, FilterSettings.copy(source, 1, 5, false, true, false, false, 3f, 0L, 0.8f, 0x1fff))
    }
}
