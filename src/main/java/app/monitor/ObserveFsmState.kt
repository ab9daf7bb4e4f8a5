package app.monitor

import com.jalrotia.fenvedor.app.service.FenveDorService

/**
 * Collects FSM state changes.
 * Suspends until the collecting coroutine is cancelled.
 */
class ObserveFsmState(private val service: FenveDorService) {

    suspend fun run() {
        // Each emitted state is passed to StateCollector while this coroutine runs.
        service.fsm.state.collect(StateCollector(service, 1))
    }
}
