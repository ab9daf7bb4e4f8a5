package app.monitor

import com.jalrotia.fenvedor.app.service.FenveDorService
import kotlinx.coroutines.delay
import alert.state.ResetEvent

/**
 * Ends a manual pause after the given delay and resumes the filter.
 */
class ResumeAfterPause(
    private val delayMillis: Long,
    private val service: FenveDorService
) {

    suspend fun run() {
        delay(delayMillis)

        // The flag is checked again after the delay. If the pause already ended, nothing happens.
        if (service.isPausedManually) {
            service.isPausedManually = false
            service.fsm.onEvent(ResetEvent)
            service.resumeFilter()
        }
    }
}
