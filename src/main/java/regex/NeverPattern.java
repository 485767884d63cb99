/*
 * Pattern that matches nothing: find returns null for any text, and matcher returns a fresh
 * NeverMatcher. All instances are equal, hence the constant hashCode, and indexOf reports no
 * groups.
 */
package regex;

public final class NeverPattern extends InvokeLowState {
    public static final NeverPattern INSTANCE = new NeverPattern();

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof NeverPattern)) {
            return false;
        } else {
            return true;
        }
    }

    public final Match find(String text, int startIndex) {
        return null;
    }

    public int hashCode() {
        return 327556533;
    }

    public final int indexOf(String group) {
        return -1;
    }

    public final Matcher2 matcher(String text) {
        return new NeverMatcher();
    }

    public String toString() {
        return "NeverPattern";
    }

}
