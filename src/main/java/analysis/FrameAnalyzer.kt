package analysis

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.attention.FaceData
import app.fenvedor.ui.FaceStats
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import kotlinx.coroutines.flow.update
import kotlin.math.abs

/**
 * Turns each camera frame into the largest face's pose and a looking verdict, and hands both to
 * callback (no face: null and false). The tolerated head turn narrows as sensitivity (1..5) rises.
 */
class FrameAnalyzer(
    private val sensitivity: Int,
    var callback: (FaceData?, Boolean) -> Unit,
) : ImageAnalysis.Analyzer {

    private val detector = FaceDetection.getClient()

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        val media = image.image ?: return image.close()
        val width = image.width
        detector.process(InputImage.fromMediaImage(media, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { faces -> report(faces, width) }
            .addOnCompleteListener { image.close() }
    }

    private fun report(faces: List<Face>, frameWidth: Int) {
        val data = faces.maxByOrNull { it.boundingBox.width() }?.let {
            FaceData(it.headEulerAngleY, it.headEulerAngleZ, it.headEulerAngleX, it.boundingBox.width().toFloat() / frameWidth)
        }
        FaceStats.state.update { it.copy(faces = faces.size, eulerY = data?.eulerY ?: 0f, eulerZ = data?.eulerZ ?: 0f) }
        callback(data, data != null && isLooking(data))
    }

    /** Sensitivity 1 tolerates 38° of yaw or pitch, 3 tolerates 24°, 5 only 10°. */
    fun isLooking(face: FaceData): Boolean {
        val tolerance = 45f - 7f * sensitivity.coerceIn(1, 5)
        return abs(face.eulerY) <= tolerance && abs(face.eulerX) <= tolerance
    }
}
