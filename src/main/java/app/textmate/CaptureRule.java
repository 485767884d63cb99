package app.textmate;

/**
 * A back-reference (\N) in an end regex: the begin group it names and where it stands in the end source.
 */
public final class CaptureRule {
    public final int group;
    public final int start;
    public final int end;

    public CaptureRule(int group, int start, int end) {
        this.group = group;
        this.start = start;
        this.end = end;
    }
}
