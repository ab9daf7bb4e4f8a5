/*
 * Holds an immutable set of attention filter options: detection strength and timing, alert, boot,
 * battery, camera-busy and privacy-matrix choices. Instances are built with defaults or field by
 * field, and copy derives a new instance from an existing one under a bit mask. equals compares
 * all thirteen fields, using Float.compare for the two floats, and hashCode and toString cover the
 * same thirteen fields.
 */
package app.attention;

import app.fenvedor.HashCombiner;

import com.google.android.gms.internal.mlkit_vision_face_bundled.D8;

public final class FilterSettings {
    public final int filterStrength;
    public final int sensitivity;
    public final long inattentionDelayMs;
    public final int captureFps;
    public final boolean hapticOnAlert;
    public final boolean rearmOnBoot;
    public final int batteryThresholdPercent;
    public final boolean glassesCompat;
    public final boolean overlayOnCameraBusy;
    public final boolean privacyMatrixEnabled;
    public final float privacyMatrixCoefficient;
    /**
     * An ARGB colour held in a long; in the default 0xff000000L the alpha byte is 0xff and the
     * colour bytes are zero.
     */
    public final long matrixColorArgb;
    public final float matrixStripeAlpha;

    /**
     * Defaults are strength 3, sensitivity 3, a 1500 ms delay, 10 fps, haptic alerts on, rearm on
     * boot off, battery threshold 10, glasses compatibility on, camera-busy overlay off, privacy
     * matrix on with coefficient 2.0, colour 0xff000000 and stripe alpha 0.42.
     */
    public FilterSettings() {
        this(3, 3, 1500L, 10, true, false, 10, true, false,
                true, 2.0f, 0xff000000L, 0.42f);
    }

    public FilterSettings(int filterStrength, int sensitivity,
                          long inattentionDelayMs, int captureFps,
                          boolean hapticOnAlert, boolean rearmOnBoot,
                          int batteryThresholdPercent, boolean glassesCompat,
                          boolean overlayOnCameraBusy,
                          boolean privacyMatrixEnabled, float privacyMatrixCoefficient,
                          long matrixColorArgb, float matrixStripeAlpha) {
        this.filterStrength = filterStrength;
        this.sensitivity = sensitivity;
        this.inattentionDelayMs = inattentionDelayMs;
        this.captureFps = captureFps;
        this.hapticOnAlert = hapticOnAlert;
        this.rearmOnBoot = rearmOnBoot;
        this.batteryThresholdPercent = batteryThresholdPercent;
        this.glassesCompat = glassesCompat;
        this.overlayOnCameraBusy = overlayOnCameraBusy;
        this.privacyMatrixEnabled = privacyMatrixEnabled;
        this.privacyMatrixCoefficient = privacyMatrixCoefficient;
        this.matrixColorArgb = matrixColorArgb;
        this.matrixStripeAlpha = matrixStripeAlpha;
    }

    /** Copies the settings; each field whose bit is set in mask keeps the source's value. */
    public static FilterSettings copy(FilterSettings settings, int filterStrength, int sensitivity,
                                      boolean hapticOnAlert, boolean rearmOnBoot, boolean glassesCompat,
                                      boolean privacyMatrixEnabled, float privacyMatrixCoefficient,
                                      long matrixColorArgb, float matrixStripeAlpha, int mask) {
        // Worked example: mask 0x3 keeps the source's filterStrength and sensitivity and takes
        // every other maskable field from the arguments, while mask 0 takes every maskable field
        // from the arguments.
        int newFilterStrength = (mask & 1) != 0 ? settings.filterStrength : filterStrength;
        int newSensitivity = (mask & 2) != 0 ? settings.sensitivity : sensitivity;
        // inattentionDelayMs, captureFps, batteryThresholdPercent and overlayOnCameraBusy have no
        // parameter and always come from the source, so mask bits 0x4, 0x8, 0x40 and 0x100 change
        // nothing.
        long newInattentionDelayMs = settings.inattentionDelayMs;
        int newCaptureFps = settings.captureFps;
        boolean newHapticOnAlert = (mask & 0x10) != 0 ? settings.hapticOnAlert : hapticOnAlert;
        boolean newRearmOnBoot = (mask & 0x20) != 0 ? settings.rearmOnBoot : rearmOnBoot;
        int newBatteryThresholdPercent = settings.batteryThresholdPercent;
        boolean newGlassesCompat = (mask & 0x80) != 0 ? settings.glassesCompat : glassesCompat;
        boolean newOverlayOnCameraBusy = settings.overlayOnCameraBusy;
        boolean newPrivacyMatrixEnabled = (mask & 0x200) != 0 ? settings.privacyMatrixEnabled : privacyMatrixEnabled;
        float newPrivacyMatrixCoefficient = (mask & 0x400) != 0
                ? settings.privacyMatrixCoefficient : privacyMatrixCoefficient;
        long newMatrixColorArgb = (mask & 0x800) != 0 ? settings.matrixColorArgb : matrixColorArgb;
        float newMatrixStripeAlpha = (mask & 0x1000) != 0 ? settings.matrixStripeAlpha : matrixStripeAlpha;
        return new FilterSettings(newFilterStrength, newSensitivity, newInattentionDelayMs, newCaptureFps,
                newHapticOnAlert, newRearmOnBoot, newBatteryThresholdPercent, newGlassesCompat,
                newOverlayOnCameraBusy, newPrivacyMatrixEnabled, newPrivacyMatrixCoefficient,
                newMatrixColorArgb, newMatrixStripeAlpha);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterSettings)) {
            return false;
        }
        FilterSettings other = (FilterSettings) o;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (filterStrength != other.filterStrength) {
            return false;
        }
        if (sensitivity != other.sensitivity) {
            return false;
        }
        if (inattentionDelayMs != other.inattentionDelayMs) {
            return false;
        }
        if (captureFps != other.captureFps) {
            return false;
        }
        if (hapticOnAlert != other.hapticOnAlert) {
            return false;
        }
        if (rearmOnBoot != other.rearmOnBoot) {
            return false;
        }
        if (batteryThresholdPercent != other.batteryThresholdPercent) {
            return false;
        }
        if (glassesCompat != other.glassesCompat) {
            return false;
        }
        if (overlayOnCameraBusy != other.overlayOnCameraBusy) {
            return false;
        }
        if (privacyMatrixEnabled != other.privacyMatrixEnabled) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with the float hashes.
        if (Float.compare(privacyMatrixCoefficient, other.privacyMatrixCoefficient) != 0) {
            return false;
        }
        if (matrixColorArgb != other.matrixColorArgb) {
            return false;
        }
        return Float.compare(matrixStripeAlpha, other.matrixStripeAlpha) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order with multiplier 31. Int fields go through
        // HashCombiner.combine, and the long, boolean and coefficient fields go through the D8
        // calls. The last step adds matrixStripeAlpha's float hash.
        int result = Integer.hashCode(filterStrength) * 31;
        int withDelay = D8.c(HashCombiner.combine(sensitivity, result, 31), 31, inattentionDelayMs);
        int withRearm = D8.d(D8.d(HashCombiner.combine(captureFps, withDelay, 31), 31, hapticOnAlert), 31,
                rearmOnBoot);
        int withMatrix = D8.d(D8.d(D8.d(HashCombiner.combine(batteryThresholdPercent, withRearm, 31), 31,
                glassesCompat), 31, overlayOnCameraBusy), 31, privacyMatrixEnabled);
        int withColor = D8.c(D8.a(privacyMatrixCoefficient, withMatrix, 31), 31, matrixColorArgb);
        return Float.hashCode(matrixStripeAlpha) + withColor;
    }

    @Override
    public final String toString() {
        return "FilterSettings(filterStrength=" + filterStrength + ", sensitivity=" + sensitivity
                + ", inattentionDelayMs=" + inattentionDelayMs
                + ", captureFps=" + captureFps + ", hapticOnAlert=" + hapticOnAlert + ", rearmOnBoot=" + rearmOnBoot
                + ", batteryThresholdPercent=" + batteryThresholdPercent
                + ", glassesCompat=" + glassesCompat + ", overlayOnCameraBusy=" + overlayOnCameraBusy
                + ", privacyMatrixEnabled=" + privacyMatrixEnabled
                + ", privacyMatrixCoefficient=" + privacyMatrixCoefficient + ", matrixColorArgb=" + matrixColorArgb
                + ", matrixStripeAlpha=" + matrixStripeAlpha + ")";
    }
}
