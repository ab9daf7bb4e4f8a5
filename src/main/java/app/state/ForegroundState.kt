package app.state

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether MainActivity is resumed; the overlay is only shown over other apps. */
object ForegroundState {
    val isForeground = MutableStateFlow(false)
}
