package app.state

import app.attention.AttentionEvent
import app.attention.IdleState
import kotlinx.coroutines.flow.MutableStateFlow

/** What the service tells the UI: whether the filter runs, and its attention state. */
object AppStateHolder {
    val filterOn = MutableStateFlow(false)
    val attentionState = MutableStateFlow<AttentionEvent>(IdleState)
}
