package com.jalrotia.fenvedor.app

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.datastore.preferences.core.edit
import camera.standin.StandInCamera
import com.jalrotia.fenvedor.app.service.FenveDorService
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import settings.dataStore
import java.time.Duration

/** What the host lacks and the tests and the start harness set up: a front camera, time, frames. */
object Host {
    /** Registers a front camera with Robolectric's camera manager, so CameraX can bind it. */
    fun registerFrontCamera(context: Context) {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(chars).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x23, Size(640, 480)).addOutputSize(0x21, Size(640, 480)).addOutputSize(0x22, Size(640, 480))
                .build())
        }
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("1", chars)
    }

    /** Runs the main looper (and lets background threads work) until done() or the timeout. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(5)
        }
        return done()
    }

    /** Advances the host's clock, running what falls due. */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Plays frames through the stand-in camera into the analyzer the service bound, one per interval. */
    fun play(service: FenveDorService, lines: List<String>, intervalMs: Long = 100, each: () -> Unit = {}) {
        for (frame in StandInCamera.frames(lines, intervalMs)) {
            service.analyzer!!.analyze(frame)
            advance(intervalMs)
            each()
        }
    }

    fun clearStore(context: Context) = runBlocking { context.dataStore.edit { it.clear() } }

    fun shutdownCamera() {
        val done = ProcessCameraProvider.shutdown()
        idleUntil { done.isDone }
    }
}
