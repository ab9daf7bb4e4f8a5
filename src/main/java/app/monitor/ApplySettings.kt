package app.monitor

import alert.state.ForceEvent
import alert.state.StopEvent
import analysis.FrameAnalyzer
import androidx.datastore.preferences.core.edit
import app.attention.IdleState
import com.jalrotia.fenvedor.app.service.FenveDorService
import kotlinx.coroutines.flow.first
import logging.AppLogger
import settings.IncrementSessionCountAction
import settings.SettingsRepositoryImpl
import settings.StatsRepositoryImpl
import settings.asTransform
import settings.dataStore

/**
 * Updates the session stats, applies the current settings to the FSM and a new analyzer,
 * and starts the camera. With forceActive the FSM is forced active once the camera runs.
 */
class ApplySettings(
    private val service: FenveDorService,
    private val forceActive: Boolean
) {

    /**
     * The session count goes up before the camera starts, so it also counts failed starts.
     */
    suspend fun run() {
        // Increment session count
        (service.statsRepository as StatsRepositoryImpl).context.dataStore.edit(IncrementSessionCountAction(2, null).asTransform())

        // Read the current settings and apply them to the FSM, analyzer, and camera
        val settings = (service.settingsRepository as SettingsRepositoryImpl).settings.first()

        val fsm = service.fsm
        // The FSM gets the settings before the analyzer and camera are created.
        fsm.settings = settings

        val currentAnalyzer = FrameAnalyzer(settings.sensitivity, ServiceAction(service, 3))
        service.analyzer = currentAnalyzer
        // This replaces the callback set in the constructor.
        currentAnalyzer.callback = ServiceAction(service, 4)

        val success = service.cameraSessionManager.start(
            service, currentAnalyzer,
            ServiceCallback(service, 2)
        )
        if (success) {
            // ForceEvent is sent only after the camera is confirmed running.
            if (forceActive) {
                fsm.onEvent(ForceEvent)
            } else if (fsm.stateFlow.value is IdleState) {
                // An idle FSM moves to its default state, and any other state is kept.
                fsm.setState(fsm.defaultState())
            }
            service.showOverlayIfBackground()
        } else {
            // Stop filtering if the session could not be initiated.
            if (!service.cameraSessionManager.isPaused.value) {
                AppLogger.logger.error()
                // If the camera is paused, a failed start leaves the FSM unchanged.
                if (!forceActive) {
                    if (fsm.stateFlow.value is IdleState) {
                        fsm.setState(fsm.defaultState())
                    }
                }
                // Without forceActive, an idle FSM is moved to its default state before StopEvent
                // is sent.
                fsm.onEvent(StopEvent)
            }
        }
    }
}
