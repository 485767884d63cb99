/*
 * Match produced by LambdaPattern that holds only the overall range [start, end) of text. Group 0
 * is therefore the only group, and any other index throws IllegalArgumentException.
 */
package regex;

public final class LambdaMatch extends BaseMatch {
    /**
     * Exclusive end offset into text; start is inclusive, and LambdaPattern checks that end does
     * not pass the search limit.
     */
    public final int end;
    public final int start;
    public final String text;
    public final LambdaPattern pattern;

    public LambdaMatch(LambdaPattern pattern, String text, int start, int end) {
        this.pattern = pattern;
        this.start = start;
        this.end = end;
        this.text = text;
    }

    public final int end(int groupIndex) {
        if (groupIndex == 0) {
            return this.end;
        }

        throw new IllegalArgumentException("Patterns made from lambdas don't support groups");
    }

    public final InvokeLowState getPattern() {
        return this.pattern;
    }

    public final CharSequence getText() {
        return this.text;
    }

    public final CharSequence group() {
        return this.group(0);
    }

    public final int groupCount() {
        return 0;
    }

    public final int start(int groupIndex) {
        if (groupIndex == 0) {
            return this.start;
        }

        throw new IllegalArgumentException("Patterns made from lambdas don't support groups");
    }

    /**
     * Group 0 is cut from text on each call; with text "hello", start 1 and end 3 it returns "el".
     */
    public final CharSequence group(int groupIndex) {
        if (groupIndex == 0) {
            return this.text.subSequence(this.start, this.end);
        }

        throw new IllegalArgumentException("Patterns made from lambdas don't support groups");
    }
}
