/*
 * Horizontal offset from a bias that ignores layout direction: round((1 + bias) * (i2 - i) / 2).
 */
package alignment;

import androidx.compose.ui.unit.LayoutDirection;

import com.google.android.gms.internal.mlkit_vision_face_bundled.D8;

public final class HorizontalBias implements HorizontalAlignment {
    public final float bias;

    public HorizontalBias(final float f) {
        this.bias = f;
    }

    @Override
    public final int align(int i, int i2, final LayoutDirection layoutDirection) {
        // Example: bias 1, i = 40 and i2 = 100 give 60 in any direction; a negative result means i
        // exceeds i2.
        return Math.round((1 + this.bias) * ((i2 - i) / 2.0f));
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias)) {
            return false;
        }
        return Float.compare(this.bias, ((HorizontalBias) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        // Same text as DirectionalHorizontalBias, though equals never matches across the two
        // classes.
        return D8.h(new StringBuilder("Horizontal(bias="), this.bias, ')');
    }
}
