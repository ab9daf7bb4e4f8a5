package app.fenvedor.ui

import kotlinx.coroutines.flow.MutableStateFlow

/** What the debug panel shows: faces and pose of the last frame, battery, drain and uptime. */
object FaceStats {
    data class Stats(
        val faces: Int = 0,
        val eulerY: Float = 0f,
        val eulerZ: Float = 0f,
        val battery: Int = -1,
        val drain: Float = 0f,
        val uptime: Long = 0L,
    )

    val state = MutableStateFlow(Stats())
}
