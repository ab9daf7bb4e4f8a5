/*
 * Robolectric tests for the components started outside the main screen: the quick settings tile,
 * the lock-screen unlock activity and the watchdog worker. Each test checks what these components
 * start or post, using shadows of the app, the keyguard and the notification manager.
 * AppStateHolder.filterOn stands in for a running session and is reset at the end of the test.
 */
package com.jalrotia.fenvedor.app

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Intent
import android.service.quicksettings.Tile
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import app.attention.FilterSettings
import app.fenvedor.createForegroundNotification
import app.state.AppStateHolder
import com.jalrotia.fenvedor.app.service.FenveDorService
import com.jalrotia.fenvedor.app.tile.FenveDorTileService
import com.jalrotia.fenvedor.app.ui.KeyguardUnlockActivity
import com.jalrotia.fenvedor.app.worker.WatchdogWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    private val app = ApplicationProvider.getApplicationContext<FenveDorApplication>()

    /**
     * Pops the next started service intent, or returns null if none was started.
     */
    private fun nextService() = shadowOf(app).nextStartedService

    @Test
    fun tileTapStartsThenStopsTheService() {
        val tile = Robolectric.buildService(FenveDorTileService::class.java).create().get()
        tile.onStartListening()
        // With the filter off, the tile shows inactive.
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        tile.onClick()
        assertEquals(FenveDorService.ACTION_START, nextService().action)
        // The tap shows the tile active at once, before any session is running.
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        AppStateHolder.filterOn.value = true // the service's session runs
        // Listening again reads the session state, so the tile stays active.
        tile.onStartListening() // the panel is closed and opened again
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        tile.onClick()
        assertEquals(FenveDorService.ACTION_STOP, nextService().action)
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        // This state is shared, so it is reset to let later tests start with the filter off.
        AppStateHolder.filterOn.value = false
    }

    private fun unlock(action: String?) = Robolectric.buildActivity(KeyguardUnlockActivity::class.java,
        Intent(app, KeyguardUnlockActivity::class.java).apply { action?.let { putExtra("action", it) } }).create().get()

    @Test
    fun lockScreenActionsStartTheServiceOnceUnlocked() {
        val keyguard = shadowOf(app.getSystemService(KeyguardManager::class.java))
        // Without an action, the activity just finishes and starts nothing.
        assertTrue(unlock(null).isFinishing)
        assertNull(nextService())

        assertTrue(unlock(FenveDorService.ACTION_PAUSE).isFinishing)
        // When the device is unlocked, the activity passes the action to the service at once.
        assertEquals(FenveDorService.ACTION_PAUSE, nextService().action)

        keyguard.setKeyguardLocked(true)
        val locked = unlock(FenveDorService.ACTION_STOP)
        assertFalse(locked.isFinishing)
        // While the device is locked, the activity waits, neither finishing nor starting the
        // service.
        assertNull(nextService())
        keyguard.setKeyguardLocked(false)
        // Unlocking ends the wait: the same activity finishes and sends STOP.
        assertTrue(locked.isFinishing)
        assertEquals(FenveDorService.ACTION_STOP, nextService().action)
    }

    @Test
    fun watchdogRepostsTheNotificationOnlyWhenRearmedAndMissing() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Runs doWork directly on this thread, with the app's worker factory supplying the
        // worker's dependencies.
        fun runWatchdog() = runBlocking {
            TestListenableWorkerBuilder<WatchdogWorker>(app).setWorkerFactory(app.workManagerConfiguration.workerFactory)
                .build().doWork()
        }
        // Stores default settings first so the worker reads a known state.
        runBlocking { SettingsRepositoryImpl(app).update(FilterSettings()) }
        runWatchdog()
        // With default settings, the worker posts nothing.
        assertTrue(notifications.allNotifications.isEmpty())

        runBlocking { SettingsRepositoryImpl(app).update(FilterSettings.copy(FilterSettings(), 0, 0, false, true, false, false, 0f, 0L, 0f, 0x1fdf)) }
        runWatchdog()
        // With these settings and no notification showing, the worker posts notification 1003.
        assertEquals(listOf(1003), notifications.activeNotifications.map { it.id })
        // Clears that notification and posts 1001, the foreground notification the service shows.
        app.getSystemService(NotificationManager::class.java).apply { cancelAll(); notify(1001, createForegroundNotification(app)) }
        runWatchdog()
        // With the service's notification present, the worker adds nothing.
        assertEquals(listOf(1001), notifications.activeNotifications.map { it.id })
    }
}
