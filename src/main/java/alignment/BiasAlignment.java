/*
 * Places content by a horizontal and a vertical bias. align subtracts the size j from the space
 * j2, both packed with width high and height low, and returns the packed offset. The horizontal
 * bias is mirrored in any layout direction other than Ltr.
 */
package alignment;

import androidx.compose.ui.unit.LayoutDirection;

import com.google.android.gms.internal.mlkit_vision_face_bundled.D8;

public final class BiasAlignment implements IntSizeAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float f, float f2) {
        this.horizontalBias = f;
        this.verticalBias = f2;
    }

    @Override
    public final long align(long j, final long j2, final LayoutDirection layoutDirection) {
        int round;
        // Half the free height, taken from the low 32 bits of each size.
        float f = (((int) (j2 & 4294967295L)) - ((int) (j & 4294967295L))) / 2.0f;
        float f2 = 1;
        // A direction other than Ltr negates the bias: bias -1 with 200 free width in Rtl gives (1
        // + 1) * 100 = 200, the right edge.
        float horizontalOffset = ((layoutDirection != LayoutDirection.Ltr ?
                this.horizontalBias * -1 : this.horizontalBias) + f2)
                * ((((int) (j2 >> 32)) - ((int) (j >> 32))) / 2.0f);
        float verticalOffset = (f2 + this.verticalBias) * f;
        round = Math.round(horizontalOffset);
        // Masking y keeps a negative value (content taller than the space) from spilling sign bits
        // into x.
        return (Math.round(verticalOffset) & 4294967295L) | ((long) round << 32);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        return Float.compare(this.horizontalBias, biasAlignment.horizontalBias) == 0 &&
                Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.verticalBias) +
                (Float.hashCode(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        return D8.h(
                new StringBuilder("BiasAlignment(horizontalBias=").append(this.horizontalBias)
                        .append(", verticalBias="), this.verticalBias, ')');
    }
}
