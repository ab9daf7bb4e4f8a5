// Stand-in for ML Kit's InputImage (com.google.mlkit, not served here): only the members the
// app calls. It keeps the camera image for the stand-in face detector.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(val mediaImage: Image, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)
    }
}
