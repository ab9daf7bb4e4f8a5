// Stand-in for ML Kit's face detector (com.google.mlkit:face-detection, bundled by the app, not
// served here and unable to run on a JVM). It reports the faces that the stand-in camera's frame
// carries (camera.standin.FaceImage); any other image has none.
package com.google.mlkit.vision.face

import camera.standin.FaceImage
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

object FaceDetection {
    @JvmStatic
    fun getClient(): FaceDetector = FaceDetector()
}

class FaceDetector internal constructor() {
    fun process(image: InputImage): Task<List<Face>> =
        Tasks.forResult((image.mediaImage as? FaceImage)?.faces.orEmpty())
}
