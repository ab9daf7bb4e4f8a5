package app.monitor

import app.attention.AttentionEvent
import app.attention.CameraBusy
import com.jalrotia.fenvedor.app.service.FenveDorService
import kotlinx.coroutines.delay

/**
 * Waits for the retry delay of a busy camera, then starts the filter again
 * if the camera is still reported busy.
 */
class StartFilterAfterDelay(
    private val busyState: AttentionEvent,
    private val service: FenveDorService
) {

    /**
     * Throws ClassCastException unless the event passed in is a CameraBusy.
     */
    suspend fun run() {
        val retry = (busyState as CameraBusy).retryInMs

        delay(retry)

        // The state may have changed during the wait, so the filter restarts only if it is still
        // CameraBusy.
        if (service.fsm.state.value is CameraBusy) {
            service.startFilter(autoStart = true)
        }
    }
}
