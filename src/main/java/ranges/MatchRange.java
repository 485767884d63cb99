package ranges;

/**
 * The range [start, end) that a MatchFunction reports for a match.
 */
public final class MatchRange {
    public final int start;
    public final int end;

    public MatchRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
