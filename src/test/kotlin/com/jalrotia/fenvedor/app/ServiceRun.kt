/*
 * Runs FenveDorService in Robolectric with a registered front camera and overlays allowed. It
 * feeds the service a frames file and prints each change of state and overlay. It then stops the
 * service and prints the stored stats.
 */
package com.jalrotia.fenvedor.app

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.attention.Nominal
import com.jalrotia.fenvedor.app.service.FenveDorService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings
import settings.StatsRepositoryImpl
import java.io.File

/**
 * The filter service's start in its host here (not a test; README): starts FenveDorService, plays
 * the frames file given as -Dframes through the stand-in camera and prints what the service does.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceRun {
    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<FenveDorApplication>()
        val frames = File(System.getProperty("frames") ?: "examples/frames.txt")
        Host.registerFrontCamera(app)
        ShadowSettings.setCanDrawOverlays(true)
        // Calls create and then startCommand with START, in the order the system would deliver
        // them.
        val controller = Robolectric.buildService(FenveDorService::class.java,
            Intent(app, FenveDorService::class.java).setAction(FenveDorService.ACTION_START)).create().startCommand(0, 1)
        val service = controller.get()
        var shown: Any? = null
        // Prints only when the line differs from the previous one. shown starts as null, so the
        // first call always prints.
        fun report(at: String) {
            val now = "${service.fsm.state.value}, overlay " +
                (service.overlay?.let { "shown, intensity ${it.intensity}" } ?: "not shown")
            if (now != shown) println("[$at] $now")
            shown = now
        }
        report("start")
        // The state turns Nominal once the camera is bound.
        Host.idleUntil { service.fsm.state.value is Nominal }
        report("camera bound")
        var frame = 0
        Host.play(service, frames.readLines()) { report("frame ${++frame}") }
        // STOP goes through the same controller, so it reaches the running instance.
        controller.withIntent(Intent(app, FenveDorService::class.java).setAction(FenveDorService.ACTION_STOP)).startCommand(0, 2)
        report("stopped")
        // done never returns true, so this runs the looper for the full 2 s, giving the stats
        // writes time to land.
        Host.idleUntil(2_000) { false }
        println("stored: " + runBlocking { StatsRepositoryImpl(app).stats.first() })
        // Releases the CameraX provider bound during the run.
        Host.shutdownCamera()
    }
}
