package alert.state

import android.os.SystemClock
import app.attention.AttentionEvent
import app.attention.AutoPaused
import app.attention.FilterSettings
import app.attention.IdleState
import app.attention.Inattention
import app.attention.Nominal
import app.attention.PauseReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What the service tells the state machine besides frames. */
sealed interface FsmEvent

/** Forces the filter on (Iris) until the user is seen looking again. */
data object ForceEvent : FsmEvent

/** Ends the session: back to Idle. */
data object StopEvent : FsmEvent

/** Back to the default, attentive state. */
data object ResetEvent : FsmEvent

/**
 * Decides from the frames whether the user is looking. Idle until a session starts; while the
 * session runs, frames with the user looking keep it Nominal, and no face or a turned-away face
 * for inattentionDelayMs gives Inattention. Paused and camera-busy states ignore frames.
 */
class AttentionStateMachine {
    var settings = FilterSettings()

    private val mutableState = MutableStateFlow<AttentionEvent>(IdleState)
    val stateFlow: StateFlow<AttentionEvent> = mutableState.asStateFlow()
    val state: StateFlow<AttentionEvent> get() = stateFlow

    /** When the user was last seen turning away; -1 while looking. */
    private var lookedAwaySince = -1L

    fun defaultState(): AttentionEvent = Nominal(0f)

    fun setState(state: AttentionEvent) {
        lookedAwaySince = -1L
        mutableState.value = state
    }

    fun onEvent(event: FsmEvent) = when (event) {
        ForceEvent -> setState(AttentionEvent.Iris(intensity()))
        StopEvent -> setState(IdleState)
        ResetEvent -> setState(defaultState())
    }

    fun onFrame(looking: Boolean, now: Long = SystemClock.uptimeMillis()) {
        val current = mutableState.value
        if (current !is Nominal && current !is Inattention && current !is AttentionEvent.Iris) return
        if (looking) {
            if (current !is Nominal) setState(defaultState())
            lookedAwaySince = -1L
            return
        }
        if (current !is Nominal) return
        if (lookedAwaySince < 0) lookedAwaySince = now
        if (now - lookedAwaySince >= settings.inattentionDelayMs) setState(Inattention(intensity()))
    }

    /** Pauses below the battery threshold, and resumes once the level is back above it. */
    fun onBattery(percent: Int) {
        val current = mutableState.value
        val low = percent < settings.batteryThresholdPercent
        if (low && (current is Nominal || current is Inattention || current is AttentionEvent.Iris)) {
            setState(AutoPaused(PauseReason.LOW_BATTERY))
        } else if (!low && current == AutoPaused(PauseReason.LOW_BATTERY)) {
            setState(defaultState())
        }
    }

    /** Filter strength 1..5 as an overlay intensity 0.2..1. */
    fun intensity() = settings.filterStrength.coerceIn(1, 5) / 5f
}
