/*
 * Bundles many small callbacks into one function object: the selector fixed at construction picks
 * a branch of invoke, owner is the value that branch captured, and o is the call's argument. Each
 * branch casts both to the types it expects, so a mismatched selector and owner fails with
 * ClassCastException.
 */
package app.ui

import android.app.Application
import android.content.Intent
import androidx.camera.lifecycle.LifecycleCameraProvider
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.calibration.CalibrationViewModel
import app.theme.BaseColor
import app.theme.HighlightColor
import app.theme.IrisColor
import app.theme.OutlineColor
import app.theme.PupilColor
import com.jalrotia.fenvedor.app.service.FenveDorService
import com.jalrotia.fenvedor.app.worker.WatchdogWorker
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import kotlinx.coroutines.flow.update
import java.util.concurrent.TimeUnit

/** Lambda bodies chosen by selector; owner is the captured value. */
class ActionLambda(
    private val selector: Int,
    private val owner: Any,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (selector) {
            0 -> {
                val enabled = o as Boolean
                val app = (owner as MainViewModel).getApplication<Application>()
                if (enabled) {
                    // Starting launches the service in the foreground with the start action and
                    // schedules a watchdog every 15 minutes.
                    app.startForegroundService(
                        Intent(app, FenveDorService::class.java)
                            .setAction(FenveDorService.ACTION_START)
                    )
                    val watchdog = PeriodicWorkRequestBuilder<WatchdogWorker>(
                        15, TimeUnit.MINUTES
                    ).build()
                    // With the unique name and KEEP, turning the filter on again while the work is
                    // already enqueued keeps the existing schedule.
                    WorkManager.getInstance(app).enqueueUniquePeriodicWork(
                        "privacy_filter_watchdog",
                        ExistingPeriodicWorkPolicy.KEEP,
                        watchdog,
                    )
                } else {
                    // Stopping sends the stop action through a plain startService call; the
                    // watchdog work is left enqueued.
                    app.startService(
                        Intent(app, FenveDorService::class.java)
                            .setAction(FenveDorService.ACTION_STOP)
                    )
                }
                return Unit
            }

            // Each of the four routes renders NavRouteContent with selector 0 to 3 and the shared
            // controller.
            1 -> {
                val builder = o as NavGraphBuilder
                val navigator = owner as NavHostController
                builder.composable("home") { NavRouteContent(0, navigator).Content() }
                builder.composable("settings") { NavRouteContent(1, navigator).Content() }
                builder.composable("about") { NavRouteContent(2, navigator).Content() }
                builder.composable("stats") { NavRouteContent(3, navigator).Content() }
                return Unit
            }

            2 -> {
                val enabled = o as Boolean
                val vm = owner as CalibrationViewModel
                // update swaps in the copy atomically, so other calibration fields written
                // concurrently are kept.
                vm._state.update { current -> current.copy(wearGlasses = enabled) }
                return Unit
            }

            3 -> {
                val scope = o as DrawScope
                // The eye is drawn on an 80-unit grid scaled to the canvas width, with owner as
                // the gaze offset in grid units. For width 160, sf is 2, the centre is (80, 80),
                // and the pair (5, -3) puts the pupil at (90, 74).
                val sf = scope.size.width / 80f
                val cx = sf * 40f
                val cy = sf * 40f
                val points = owner as Pair<Float, Float>
                val px = cx + points.first * sf
                val py = cy + points.second * sf
                scope.drawCircle(BaseColor, sf * 38f, Offset(cx, cy))
                // Lens from grid x 12 to 68 bulging toward y 18 and 62; clipping to it keeps iris,
                // pupil and highlight inside the lids.
                val clip = Path().apply {
                    moveTo(sf * 12f, cy)
                    quadraticBezierTo(cx, sf * 18f, sf * 68f, cy)
                    quadraticBezierTo(cx, sf * 62f, sf * 12f, cy)
                    close()
                }
                scope.drawPath(clip, Color.White)
                scope.clipPath(clip) {
                    drawCircle(IrisColor, sf * 12f, Offset(px, py))
                    drawCircle(PupilColor, sf * 5f, Offset(px, py))
                    drawCircle(HighlightColor, sf * 2f, Offset(px - sf * 3f, py - sf * 4f))
                }
                scope.drawPath(clip, OutlineColor, style = Stroke(width = sf * 2f))
                return Unit
            }

            4 -> return (owner as MappingRedirectableLiveData<Any?, Any?>).setValue(o)
            5 -> return owner as LifecycleCameraProvider
            6 -> return (owner as CameraX).initializeFuture

            7 -> {
                val b = o as Boolean
                (owner as MutableState<Boolean>).value = b
                return Unit
            }

            // An element that is the collection itself prints as a marker instead of recursing,
            // and a null element prints as null.
            8 -> return if (o === owner) "(this Collection)" else o.toString()
            else -> {
                // Other selectors format a map entry as key=value, with the same self-reference
                // marker on either side.
                val entry = o as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                val keyText = if (key === owner) "(this Map)" else key.toString()
                val valueText = if (value === owner) "(this Map)" else value.toString()
                return "$keyText=$valueText"
            }
        }
    }
}
