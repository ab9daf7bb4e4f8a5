/*
 * Horizontal offset from a bias that follows layout direction; the bias is negated in anything but
 * Ltr, so -1 stays on the start side.
 */
package alignment;

import androidx.compose.ui.unit.LayoutDirection;

import com.google.android.gms.internal.mlkit_vision_face_bundled.D8;

public final class DirectionalHorizontalBias implements HorizontalAlignment {
    public final float bias;

    public DirectionalHorizontalBias(final float f) {
        this.bias = f;
    }

    @Override
    public final int align(int i, int i2, final LayoutDirection layoutDirection) {
        float f;
        float f2 = this.bias;
        // A null direction also counts as non-Ltr and mirrors the bias.
        if (LayoutDirection.Ltr != layoutDirection) {
            f2 *= -1;
        }
        f = 1 + f2;
        // Example: bias -1, i = 40 and i2 = 100 give 0 in Ltr and 30 * 2 = 60 in Rtl.
        return Math.round(((i2 - i) / 2.0f) * f);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectionalHorizontalBias)) {
            return false;
        }
        return Float.compare(this.bias, ((DirectionalHorizontalBias) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return D8.h(new StringBuilder("Horizontal(bias="), this.bias, ')');
    }
}
