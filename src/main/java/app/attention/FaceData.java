/*
 * Immutable face pose sample holding three Euler angles and a bounding box ratio. The angles and
 * ratio are compared one by one with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
 * The fixed confidence of 0.9 also enters equals, hashCode and toString, but as a constant it
 * never tells two instances apart.
 */
package app.attention;

import com.google.android.gms.internal.mlkit_vision_face_bundled.D8;

/** Face pose angles and bounding box ratio; the confidence is always 0.9. */
public final class FaceData {
    public final float eulerY;
    public final float eulerZ;
    public final float eulerX;
    public final float boundingBoxRatio;

    public FaceData(float eulerY, float eulerZ, float eulerX, float boundingBoxRatio) {
        this.eulerY = eulerY;
        this.eulerZ = eulerZ;
        this.eulerX = eulerX;
        this.boundingBoxRatio = boundingBoxRatio;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaceData)) {
            return false;
        }
        FaceData other = (FaceData) o;
        if (Float.compare(eulerY, other.eulerY) != 0) {
            return false;
        }
        if (Float.compare(eulerZ, other.eulerZ) != 0) {
            return false;
        }
        if (Float.compare(eulerX, other.eulerX) != 0) {
            return false;
        }
        // confidence is constant on both sides
        if (Float.compare(0.9F, 0.9F) != 0) {
            return false;
        }
        return Float.compare(boundingBoxRatio, other.boundingBoxRatio) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in the order eulerY, eulerZ, eulerX, the fixed confidence,
        // then boundingBoxRatio, starting from eulerY's hash times 31.
        int result = Float.hashCode(eulerY) * 31;
        int withZ = D8.a(eulerZ, result, 31);
        int withConfidence = D8.a(0.9F, D8.a(eulerX, withZ, 31), 31);
        return Float.hashCode(boundingBoxRatio) + withConfidence;
    }

    @Override
    public final String toString() {
        return "FaceData(eulerY=" + eulerY + ", eulerZ=" + eulerZ + ", eulerX=" + eulerX
                + ", confidence=0.9, boundingBoxRatio=" + boundingBoxRatio + ")";
    }
}
