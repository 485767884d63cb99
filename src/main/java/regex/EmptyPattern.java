/*
 * Pattern that matches the empty string at any position it is asked about; driven by
 * PatternMatcher.find over "ab", it yields empty matches at 0, 1 and 2, and then the matcher is
 * exhausted.
 */
package regex;

public final class EmptyPattern extends MatchingPattern {
    public static final EmptyPattern INSTANCE = new EmptyPattern();

    public final Match matchAt(int startIndex, int limit, String text) {
        return new EmptyMatch(text, startIndex);
    }

    public final PatternMatcher createMatcher(String text) {
        return new EmptyMatcher(text);
    }

    /**
     * Every EmptyPattern equals every other one, which is why hashCode returns a single constant.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof EmptyPattern)) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return 1121908692;
    }

    public Matcher2 matcher(String text) {
        return new EmptyMatcher(text);
    }

    public String toString() {
        return "EmptyPattern";
    }

}
