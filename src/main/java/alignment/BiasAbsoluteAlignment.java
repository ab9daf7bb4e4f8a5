/*
 * Places content using a horizontal bias that ignores layout direction and a vertical bias fixed
 * at -1. Sizes and the result are packed longs, with width or x in the high 32 bits and height or
 * y in the low 32.
 */
package alignment;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAbsoluteAlignment implements IntSizeAlignment {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float f) {
        this.horizontalBias = f;
    }

    @Override
    public final long align(long j, long j2, LayoutDirection layoutDirection) {
        // Free space per axis, j2 minus j, repacked; for example j = 100x50 inside j2 = 300x200
        // gives 200 wide and 150 high.
        long j3 = ((long) (((int) (j2 >> 32)) - ((int) (j >> 32))) << 32)
                | ((((int) (j2 & 4294967295L)) - ((int) (j & 4294967295L))) & 4294967295L);
        float f = 1;
        // x = round((bias + 1) * freeWidth / 2): bias 1 with 200 free gives 200, and bias -1 gives
        // 0.
        int round = Math.round((this.horizontalBias + f) * (((int) (j3 >> 32)) / 2.0f));
        // The vertical bias is fixed at -1, so the vertical offset is always at the top.
        return (Math.round((f + -1.0f) * (((int) (j3 & 4294967295L)) / 2.0f)) & 4294967295L)
                | ((long) round << 32);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAbsoluteAlignment)) {
            return false;
        }
        BiasAbsoluteAlignment biasAbsoluteAlignment = (BiasAbsoluteAlignment) obj;
        // The second test is always true, so only horizontalBias decides equality.
        return Float.compare(this.horizontalBias, biasAbsoluteAlignment.horizontalBias) == 0 &&
                Float.compare(-1.0f, -1.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0f) +
                (Float.hashCode(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
