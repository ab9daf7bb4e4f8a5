// Stand-in for ML Kit's Face (com.google.mlkit:face-detection, not served here): the pose and
// bounding box the app reads.
package com.google.mlkit.vision.face

import android.graphics.Rect

class Face(
    val boundingBox: Rect,
    val headEulerAngleX: Float,
    val headEulerAngleY: Float,
    val headEulerAngleZ: Float,
)
