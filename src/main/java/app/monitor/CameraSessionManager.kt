package app.monitor

import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import analysis.FrameAnalyzer
import com.jalrotia.fenvedor.app.service.FenveDorService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.AppLogger

/**
 * Binds the front camera's frames to the analyzer for the service's lifetime. The callback hears
 * whether the camera can be used (false while another app holds it). While paused (screen off,
 * manual pause) nothing is bound.
 */
class CameraSessionManager {
    private val paused = MutableStateFlow(false)
    val isPaused: StateFlow<Boolean> = paused.asStateFlow()

    private var service: FenveDorService? = null
    private var analysis: ImageAnalysis? = null
    private var callback: ((Boolean) -> Unit)? = null
    private var provider: ProcessCameraProvider? = null

    /** False when no front camera could be bound, or while the session is paused. */
    suspend fun start(service: FenveDorService, analyzer: FrameAnalyzer, callback: (Boolean) -> Unit): Boolean {
        this.service = service
        this.callback = callback
        analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also { it.setAnalyzer(ContextCompat.getMainExecutor(service), analyzer) }
        return !paused.value && bind()
    }

    suspend fun startSession() {
        paused.value = false
        bind()
    }

    fun pauseSession() {
        paused.value = true
        provider?.unbindAll()
    }

    fun stop() {
        provider?.unbindAll()
        service = null
        analysis = null
    }

    private suspend fun bind(): Boolean {
        val service = service ?: return false
        val useCase = analysis ?: return false
        return try {
            val cameras = ProcessCameraProvider.getInstance(service).await().also { provider = it }
            cameras.unbindAll()
            val camera = cameras.bindToLifecycle(service, CameraSelector.DEFAULT_FRONT_CAMERA, useCase)
            camera.cameraInfo.cameraState.removeObservers(service)
            camera.cameraInfo.cameraState.observe(service) { state ->
                val busy = state.error?.code.let { it == CameraState.ERROR_CAMERA_IN_USE || it == CameraState.ERROR_MAX_CAMERAS_IN_USE }
                callback?.invoke(!busy)
            }
            true
        } catch (e: Exception) {
            AppLogger.logger.error()
            false
        }
    }
}
