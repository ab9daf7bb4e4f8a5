/*
 * Attention event carrying the reason for a pause. Two instances are equal when they hold the same
 * reason reference, and the hash comes from the reason alone, so equal events hash alike.
 */
package app.attention;

public final class AutoPaused implements AttentionEvent {
    public final PauseReason reason;
    public AutoPaused(PauseReason reason) { this.reason = reason; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AutoPaused)) {
            return false;
        }
        AutoPaused other = (AutoPaused) o;
        return reason == other.reason;
    }

    @Override
    public final int hashCode() {
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return "AutoPaused(reason=" + reason + ")";
    }
}
