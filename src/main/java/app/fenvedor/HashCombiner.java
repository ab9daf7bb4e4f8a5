package app.fenvedor;

/** One step of a data class hash: the value is added to the running hash, then multiplied. */
public final class HashCombiner {
    public static int combine(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
