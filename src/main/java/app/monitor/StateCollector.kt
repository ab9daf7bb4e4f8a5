package app.monitor

import android.os.SystemClock
import app.attention.AttentionEvent
import app.attention.CameraBusy
import app.attention.FilterSettings
import app.attention.Inattention
import app.attention.Nominal
import app.state.AppStateHolder
import com.jalrotia.fenvedor.app.service.FenveDorService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Kind 1 collects the state machine's states: the UI, the overlay, alerts, active time and the
 * camera-busy retry follow them. Kind 2 collects the settings into the state machine.
 */
class StateCollector(private val service: FenveDorService, private val kind: Int) : FlowCollector<Any?> {
    /** When the current stretch of active filtering began; -1 while not active. */
    private var activeSince = -1L
    private var previous: Any? = null

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> onState(value as AttentionEvent)
            else -> {
                service.fsm.settings = value as FilterSettings
                service.showOverlayIfBackground()
            }
        }
    }

    private fun onState(state: AttentionEvent) {
        AppStateHolder.attentionState.value = state
        val active = state is Nominal || state is Inattention || state is AttentionEvent.Iris
        val now = SystemClock.elapsedRealtime()
        if (active && activeSince < 0) activeSince = now
        if (!active && activeSince >= 0) {
            val activeMs = now - activeSince
            service.scope.launch { RecordActiveTime(activeMs, service).run() }
            activeSince = -1L
        }
        if (state is Inattention && previous !is Inattention) {
            service.scope.launch { RecordAlert(service).run() }
            service.scope.launch { VibrateIfEnabled(service).run() }
        }
        if (state is CameraBusy) service.scope.launch { StartFilterAfterDelay(state, service).run() }
        previous = state
        service.showOverlayIfBackground()
    }
}
