package app.monitor

import com.jalrotia.fenvedor.app.service.FenveDorService

/**
 * Starts the camera session, then resumes the filter, but only when the screen is on
 * and the user has not manually paused.
 */
class ResumeFilterIfScreenOn(private val service: FenveDorService) {

    suspend fun run() {
        // The session always starts, even when the filter stays paused.
        service.cameraSessionManager.startSession()

        // The filter resumes only if both hold.
        if (service.isScreenOn && !service.isPausedManually) {
            service.resumeFilter()
        }
    }
}
