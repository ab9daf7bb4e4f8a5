/*
 * Delegates to the camera session manager, returning whatever startSession returns.
 */
package app.monitor

import com.jalrotia.fenvedor.app.service.FenveDorService

/**
 * Starts the camera session.
 */
class StartCameraSession(private val service: FenveDorService) {

    suspend fun run() = service.cameraSessionManager.startSession()
}
