/*
 * Immutable tally of alerts, sessions and total active seconds, compared and hashed over all three
 * fields. The hash starts from alertCount times 31, folds in sessionCount with
 * HashCombiner.combine, then adds the hash of totalActiveSeconds. So FilterStats(2, 1, 60) equals,
 * and hashes like, any other FilterStats(2, 1, 60).
 */
package app.attention;

import app.fenvedor.HashCombiner;

public final class FilterStats {
    public final int alertCount;
    public final int sessionCount;
    public final long totalActiveSeconds;

    /**
     * There are no range checks: counts and seconds are stored as given, negative values included.
     */
    public FilterStats(int alertCount, int sessionCount, long totalActiveSeconds) {
        this.alertCount = alertCount;
        this.sessionCount = sessionCount;
        this.totalActiveSeconds = totalActiveSeconds;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterStats)) {
            return false;
        }
        FilterStats other = (FilterStats) o;
        if (alertCount != other.alertCount) {
            return false;
        }
        if (sessionCount != other.sessionCount) {
            return false;
        }
        return totalActiveSeconds == other.totalActiveSeconds;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(alertCount) * 31;
        int withSessions = HashCombiner.combine(sessionCount, result, 31);
        return Long.hashCode(totalActiveSeconds) + withSessions;
    }

    @Override
    public final String toString() {
        return "FilterStats(alertCount=" + alertCount + ", sessionCount=" + sessionCount
                + ", totalActiveSeconds=" + totalActiveSeconds + ")";
    }
}
