package com.jalrotia.fenvedor.app.service

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Vibrator
import androidx.test.core.app.ApplicationProvider
import app.attention.AttentionEvent
import app.attention.AutoPaused
import app.attention.CameraBusy
import app.attention.FilterStats
import app.attention.IdleState
import app.attention.Inattention
import app.attention.Nominal
import app.attention.PauseReason
import app.monitor.ServiceCallback
import app.state.AppStateHolder
import com.jalrotia.fenvedor.app.Host
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import settings.StatsRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class FenveDorServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        Host.registerFrontCamera(app)
        // Empties the store so settings are at their defaults and counters start at 0.
        Host.clearStore(app)
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun tearDown() = Host.shutdownCamera()

    /**
     * Reads the first snapshot from a new repository, giving the counters as they are stored right
     * now.
     */
    private fun stats() = runBlocking { (StatsRepositoryImpl(app)).stats.first() }

    @Test
    fun sessionTurnsFramesIntoAnAlertAndStops() {
        Host.advance(3_600_000) // the phone has been on for an hour: only the session's own time is stored
        val controller = Robolectric.buildService(FenveDorService::class.java,
            Intent(app, FenveDorService::class.java).setAction(FenveDorService.ACTION_START)).create().startCommand(0, 1)
        val service = controller.get()
        // Nominal means the camera was bound. The assert fails if this has not happened within the
        // 10 s wait.
        assertTrue("camera bound", Host.idleUntil { service.fsm.state.value is Nominal })
        assertTrue(AppStateHolder.filterOn.value)
        // 1001 is the service's foreground notification id.
        assertEquals(1001, shadowOf(service).lastForegroundNotificationId)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // looking for a second, then away: after the 1.5 s delay the filter dims at strength 3 of 5
        Host.play(service, List(10) { "0 0 0 0.4" } + List(20) { "60 0 0 0.4" })
        // Ten looking frames take 1 s, and the away frames run from 1.0 s to 3.0 s. The 1.5 s
        // delay is reached at 2.5 s, so the state ends as Inattention at 0.6f.
        assertEquals(Inattention(0.6f), service.fsm.state.value)
        assertEquals(0.6f, service.overlay!!.intensity)
        // The alert counter is written asynchronously, so the test polls for it.
        assertTrue(Host.idleUntil { stats().alertCount == 1 })
        // Haptics are on by default, and the alert vibrates for 200 ms.
        assertEquals(200L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)

        Host.play(service, listOf("2 -3 0 0.4"))
        // A single looking frame returns the state to Nominal and clears the veil.
        assertEquals(Nominal(0f), service.fsm.state.value)
        assertEquals(0f, service.overlay!!.intensity)

        controller.withIntent(Intent(app, FenveDorService::class.java).setAction(FenveDorService.ACTION_STOP)).startCommand(0, 2)
        assertEquals(IdleState, service.fsm.state.value)
        assertNull(service.overlay)
        assertTrue(notifications.allNotifications.isEmpty())
        // 31 frames of 100 ms make 3.1 s of session, which is stored as 3 s. The hour advanced
        // before start is not counted. The result is one session with one alert.
        assertTrue(Host.idleUntil { stats() == FilterStats(1, 1, 3L) })
    }

    @Test
    fun pausesResumeAndABusyCameraIsRetriedWithTheFilterForcedOn() {
        val controller = Robolectric.buildService(FenveDorService::class.java,
            Intent(app, FenveDorService::class.java).setAction(FenveDorService.ACTION_START)).create().startCommand(0, 1)
        val service = controller.get()
        assertTrue(Host.idleUntil { service.fsm.state.value is Nominal })

        // withIntent hands the pause intent straight to the running service.
        controller.withIntent(Intent(FenveDorService.ACTION_PAUSE)).startCommand(0, 2)
        assertEquals(AutoPaused(PauseReason.MANUAL), service.fsm.state.value)
        assertTrue(service.cameraSessionManager.isPaused.value)
        Host.advance(FenveDorService.MANUAL_PAUSE_MS)
        // After MANUAL_PAUSE_MS, the camera session resumes on its own.
        assertTrue(Host.idleUntil { !service.cameraSessionManager.isPaused.value })
        assertEquals(Nominal(0f), service.fsm.state.value)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Delivers the queued broadcast on the main looper.
        Host.advance(1)
        assertEquals(AutoPaused(PauseReason.SCREEN_OFF), service.fsm.state.value)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        assertTrue(Host.idleUntil { service.fsm.state.value == Nominal(0f) })

        // Here invoke(false) is the busy-camera case, and the state carries the retry delay.
        ServiceCallback(service, 2).invoke(false)
        assertEquals(CameraBusy(FenveDorService.CAMERA_RETRY_MS), service.fsm.state.value)
        Host.advance(FenveDorService.CAMERA_RETRY_MS)
        // When the retry falls due, the filter comes on forced, shown as Iris.
        assertTrue(Host.idleUntil { service.fsm.state.value is AttentionEvent.Iris })
        // The retried start counts as a second session.
        assertTrue(Host.idleUntil { stats().sessionCount == 2 })
        Host.play(service, listOf("70 0 0 0.3"))
        // Away frames keep the forced filter on.
        assertTrue(service.fsm.state.value is AttentionEvent.Iris)
        Host.play(service, listOf("0 0 0 0.3"))
        // A looking frame ends the forced filter and returns the state to Nominal.
        assertEquals(Nominal(0f), service.fsm.state.value)
    }
}
