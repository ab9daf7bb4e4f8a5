/*
 * Vertical offset from a bias, with no layout direction input.
 */
package alignment;

import com.google.android.gms.internal.mlkit_vision_face_bundled.D8;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(final float f) {
        this.bias = f;
    }

    public final int align(int i, final int i2) {
        // round((i2 - i) / 2 * (1 + bias)); for example i = 20 and i2 = 80 give 0, 30 and 60 for
        // bias -1, 0 and 1.
        return Math.round(((i2 - i) / 2.0f) * (1 + this.bias));
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalBias)) {
            return false;
        }
        return Float.compare(this.bias, ((VerticalBias) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return D8.h(new StringBuilder("Vertical(bias="), this.bias, ')');
    }
}
