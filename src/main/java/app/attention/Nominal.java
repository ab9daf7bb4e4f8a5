/*
 * Attention event for the normal state at a given intensity. Equality by Float.compare on
 * intensity and the hash from Float.hashCode agree even for NaN and negative zero.
 */
package app.attention;

public final class Nominal implements AttentionEvent {
    public final float intensity;
    public Nominal(float intensity) { this.intensity = intensity; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Nominal)) {
            return false;
        }
        Nominal other = (Nominal) o;
        return Float.compare(intensity, other.intensity) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(intensity);
    }

    @Override
    public final String toString() {
        return "Nominal(intensity=" + intensity + ")";
    }
}
