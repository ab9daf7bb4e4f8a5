/*
 * Attention event giving how many milliseconds to wait before retrying the camera. Equality, hash
 * and text depend on retryInMs alone, so CameraBusy(500) equals any other CameraBusy(500).
 */
package app.attention;

public final class CameraBusy implements AttentionEvent {
    public final long retryInMs;
    public CameraBusy(long retryInMs) { this.retryInMs = retryInMs; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraBusy)) {
            return false;
        }
        CameraBusy other = (CameraBusy) o;
        return retryInMs == other.retryInMs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(retryInMs);
    }

    @Override
    public final String toString() {
        return "CameraBusy(retryInMs=" + retryInMs + ")";
    }
}
