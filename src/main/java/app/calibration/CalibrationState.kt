/*
 * Immutable calibration snapshot, replaced by copy on each update; totalPoints defaults to 3.
 */
package app.calibration

data class CalibrationState(
    val phase: CalibrationPhase = CalibrationPhase.INTRO,
    val wearGlasses: Boolean = false,
    val currentPoint: Int = 0,
    val totalPoints: Int = 3,
    val pointProgress: Float = 0f,
    val quality: SignalQuality = SignalQuality.GOOD
)
