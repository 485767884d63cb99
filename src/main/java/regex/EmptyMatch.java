/*
 * Zero-width match at one position of the text: group 0 starts and ends at end, the matched text
 * is always the empty string, and any group index other than 0 throws IllegalArgumentException.
 */
package regex;

public final class EmptyMatch extends BaseMatch {
    public final String text;
    /**
     * Position of the match, used as both start and end, so isEmpty is always true for this class.
     */
    public final int end;

    public EmptyMatch(String text, int end) {
        this.text = text;
        this.end = end;
    }

    public final int end(int i) {
        if (i != 0) {
            throw new IllegalArgumentException("Group " + i + " not found");
        } else {
            return this.end;
        }
    }

    public final InvokeLowState getPattern() {
        return EmptyPattern.INSTANCE;
    }

    public final CharSequence getText() {
        return this.text;
    }

    public final CharSequence group() {
        return "";
    }

    public final int groupCount() {
        return 0;
    }

    public final int start(int i) {
        if (i != 0) {
            throw new IllegalArgumentException("Group " + i + " not found");
        } else {
            return this.end;
        }
    }

    public final CharSequence group(int i) {
        if (i != 0) {
            throw new IllegalArgumentException("Group " + i + " not found");
        } else {
            return "";
        }
    }
}
