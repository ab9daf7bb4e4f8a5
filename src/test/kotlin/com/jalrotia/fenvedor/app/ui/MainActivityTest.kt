/*
 * Compose UI tests of MainActivity. Each test clears the store, writes the onboarding and
 * calibration flags, and launches the activity through ActivityScenario. The tests cover the home
 * switch with its watchdog work, stored preferences and language choice, the test alert, the stats
 * screen, the debug panel, and onboarding through calibration to home. Shared holders set during a
 * test are reset at its end.
 */
package com.jalrotia.fenvedor.app.ui

import android.Manifest
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.attention.FilterSettings
import app.fenvedor.ui.FaceStats
import app.state.AppStateHolder
import com.jalrotia.fenvedor.app.FenveDorApplication
import com.jalrotia.fenvedor.app.Host
import com.jalrotia.fenvedor.app.service.FenveDorService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsRepositoryImpl
import settings.StatsKeys
import settings.dataStore

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The rule is empty because activities come from ActivityScenario; the rule finds their
     * composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<FenveDorApplication>()
    private val settings = SettingsRepositoryImpl(app)
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun setUp() {
        Host.clearStore(app)
        // WorkManager runs enqueued work synchronously with the app's worker factory, so unique
        // work can be queried straight away.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(app.workManagerConfiguration.workerFactory).build())
        // An empty locale list puts the app back on the system language, undoing any language
        // picked in an earlier test.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    @After
    fun tearDown() {
        scenario?.close()
        // Lets work still pending after close run on the host's clock, covering 100 ms in steps of
        // 20.
        repeat(5) { Host.advance(20) }
    }

    private fun launch(onboarded: Boolean = true) {
        // The flags are committed before launch because they decide whether onboarding and
        // calibration are shown.
        for (name in listOf("onboarding", "calibration")) {
            app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean("done", onboarded).commit()
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * Takes the first value of the settings flow, which is what the store holds now.
     */
    private fun stored() = runBlocking { settings.flow.first() }

    @Test
    fun homeSwitchStartsTheServiceWithItsWatchdogAndStopsIt() {
        launch()
        compose.onNodeWithText("Filter off").assertExists()
        compose.onNode(isToggleable()).performClick()
        assertEquals(FenveDorService.ACTION_START, shadowOf(app).nextStartedService.action)
        // Switching on starts the service with START and enqueues the unique watchdog work exactly
        // once.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("privacy_filter_watchdog").get().size)

        // Stands in for the service reporting a running session; the label follows this value.
        AppStateHolder.filterOn.value = true
        compose.onNodeWithText("Filter on").assertExists()
        compose.onNode(isToggleable()).performClick()
        assertEquals(FenveDorService.ACTION_STOP, shadowOf(app).nextStartedService.action)
        AppStateHolder.filterOn.value = false
    }

    @Test
    fun settingsAreStoredAndTheLanguageAndTestAlertOpen() {
        launch()
        compose.onNodeWithText("Prefs").performClick()
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.waitForIdle()
        // The write is asynchronous, so the store is polled until haptics read as off.
        compose.waitUntil(5_000) { !stored().hapticOnAlert }
        // The stored settings are the defaults except for the field that was switched.
        assertEquals(FilterSettings.copy(FilterSettings(), 0, 0, false, false, false, false, 0f, 0L, 0f, 0x1fef), stored())

        compose.onNodeWithText("System").performScrollTo().performClick()
        compose.onNodeWithText("Français").performClick()
        // Choosing the language sets the app locales to fr.
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun testAlertRingReturnsToSettings() {
        launch()
        compose.onNodeWithText("Prefs").performClick()
        compose.onNodeWithText("Open test alert").performScrollTo()
        // The clock is manual so the alert's first frames can be checked before the alert ends.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Open test alert").performClick()
        repeat(3) { compose.mainClock.advanceTimeByFrame() }
        // After three frames, the alert screen's label is shown.
        compose.onNodeWithText("v1.7.8").assertExists()
        compose.mainClock.autoAdvance = true
        // With the clock running again, the alert closes itself and the settings screen returns.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("v1.7.8").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Open test alert").assertExists()
    }

    @Test
    fun statsScreenShowsTheStoredCounters() {
        runBlocking {
            app.dataStore.edit {
                // The keys are typed loosely, so they are cast in order to set values; the stored
                // types match the reads in StatsRepositoryImpl.
                it[StatsKeys.alertCountKey as androidx.datastore.preferences.core.Preferences.Key<Int>] = 7
                it[StatsKeys.sessionCountKey as androidx.datastore.preferences.core.Preferences.Key<Int>] = 3
                it[StatsKeys.totalActiveSecondsKey as androidx.datastore.preferences.core.Preferences.Key<Long>] = 3725L
            }
        }
        launch()
        compose.onNodeWithText("Stats").performClick()
        compose.onNodeWithText("7").assertExists()
        compose.onNodeWithText("3").assertExists()
        // 3725 s is 1 h 2 min 5 s, and the screen shows only hours and minutes.
        compose.onNodeWithText("1h 2m").assertExists()
    }

    @Test
    fun debugPanelShowsTheBatteryLine() {
        app.getSharedPreferences("debug", Context.MODE_PRIVATE).edit().putBoolean("enabled", true).commit()
        // Set before launch so the panel's first composition shows these values, and reset
        // afterwards because the holder is shared.
        FaceStats.state.value = FaceStats.Stats(battery = 57, uptime = 12)
        launch()
        // A substring match, because the line holds more than the battery value.
        compose.onNodeWithText("Batterie : 57%", substring = true).assertExists()
        FaceStats.state.value = FaceStats.Stats()
    }

    @Test
    fun onboardingWalksItsPagesThenCalibrationWithGlassesLeadsHome() {
        // Granted up front so those pages need no dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        // Starts from stored settings that differ from the defaults.
        runBlocking { settings.update(FilterSettings.copy(FilterSettings(), 0, 0, false, false, false, false, 0f, 0L, 0f, 0x1f7f)) }
        launch(onboarded = false)
        // There are six pages, each advanced by its last Grant button, and the final click
        // completes onboarding.
        repeat(6) {
            compose.onAllNodesWithText("Grant").onLast().performClick()
            compose.waitForIdle()
        }
        assertTrue(app.getSharedPreferences("onboarding", Context.MODE_PRIVATE).getBoolean("done", false))
        // Calibration is still pending at this point.
        assertFalse(app.getSharedPreferences("calibration", Context.MODE_PRIVATE).getBoolean("done", false))

        compose.onNodeWithText("I am wearing glasses").performClick()
        compose.onNodeWithText("Ready").performClick()
        // three points of 40 frames of 50 ms with glasses
        repeat(3 * 40) { Host.advance(50) }
        compose.waitForIdle()
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Filter off").assertExists()
        assertTrue(app.getSharedPreferences("calibration", Context.MODE_PRIVATE).getBoolean("done", false))
        // Calibration stores glassesCompat, and the write may land after the screen changes, so
        // the test polls for it.
        compose.waitUntil(5_000) { stored().glassesCompat }

        scenario?.close()
        // Relaunched with both flags set, the app opens straight on home.
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Filter off").assertExists()
    }
}
