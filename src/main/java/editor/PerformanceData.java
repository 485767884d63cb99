/*
 * A mutable pair of start timestamps shared by the two performance monitors, compared and hashed
 * by value.
 */
package editor;

public final class PerformanceData {
    public long spanStartTime;
    public long textStartTime;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PerformanceData)) return false;

        PerformanceData performanceData = (PerformanceData) other;

        if (spanStartTime != performanceData.spanStartTime) return false;
        return textStartTime == performanceData.textStartTime;
    }

    @Override
    public int hashCode() {
        long l = spanStartTime;

        // Each long is folded to an int by XOR of its high and low halves, then combined with the
        // factor 31.
        int result = (int) (l ^ (l >>> 32));
        long l1 = textStartTime;

        return result * 31 + (int) (l1 ^ (l1 >>> 32));
    }

public String toString() {
        return "PerformanceData(spanStartTime=" + spanStartTime + ", textStartTime=" + textStartTime + ")";
    }
}
