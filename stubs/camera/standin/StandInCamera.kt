// Stand-in for the front camera, a device that the host (Robolectric) does not have: it turns a
// frames file, written by the person running the app, into camera frames for the analyzer that
// the app bound. One frame a line: "none" (no face), or "yaw pitch roll ratio" (head angles in
// degrees, face width over frame width); blank lines and lines from '#' are skipped.
package camera.standin

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.google.mlkit.vision.face.Face

object StandInCamera {
    const val WIDTH = 640
    const val HEIGHT = 480

    fun frames(lines: List<String>, intervalMs: Long): List<ImageProxy> =
        lines.map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }
            .mapIndexed { i, line -> Frame(FaceImage(faces(line), i * intervalMs * 1_000_000)) }

    private fun faces(line: String): List<Face> {
        if (line == "none") return emptyList()
        val (yaw, pitch, roll, ratio) = line.split(Regex("\\s+")).map { it.toFloat() }
        val size = (ratio * WIDTH).toInt()
        val left = (WIDTH - size) / 2
        val top = (HEIGHT - size) / 2
        return listOf(Face(Rect(left, top, left + size, top + size), pitch, yaw, roll))
    }
}

/** A camera image that carries the faces in front of the lens. */
class FaceImage(val faces: List<Face>, private val timestampNs: Long) : Image() {
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = StandInCamera.WIDTH
    override fun getHeight() = StandInCamera.HEIGHT
    override fun getTimestamp() = timestampNs
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Plane> = emptyArray()
    override fun close() {}
}

private class Frame(private val media: FaceImage) : ImageProxy, ImageInfo {
    private var crop = Rect(0, 0, media.width, media.height)
    override fun close() {}
    override fun getCropRect() = crop
    override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, media.width, media.height) }
    override fun getFormat() = media.format
    override fun getHeight() = media.height
    override fun getWidth() = media.width
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
    override fun getImageInfo(): ImageInfo = this
    override fun getImage(): Image = media
    override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
    override fun getTimestamp() = media.timestamp
    override fun getRotationDegrees() = 0
    override fun populateExifData(exifBuilder: ExifData.Builder) {}
}
