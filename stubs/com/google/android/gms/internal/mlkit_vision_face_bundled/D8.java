package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Stand-in for a hash and toString helper class of the face-detection bundle, which is not served
 * here: one step of a data class hash for each value type, and a "name=value)" ending.
 */
public final class D8 {
    public static int a(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int c(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int d(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static String h(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }
}
