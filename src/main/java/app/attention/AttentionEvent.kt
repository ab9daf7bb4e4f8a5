package app.attention

/** A state of the attention state machine; the overlay and the home screen read it. */
interface AttentionEvent {
    /** The filter forced on by ForceEvent, whatever the camera sees. */
    data class Iris(val intensity: Float) : AttentionEvent
}

/** No session runs. */
data object IdleState : AttentionEvent

/** Why the filter paused itself. */
enum class PauseReason { SCREEN_OFF, MANUAL, LOW_BATTERY }
