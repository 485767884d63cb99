/*
 * Pattern driven by a MatchFunction: matchAt calls the function at each candidate position in turn
 * and wraps the first range it returns as a LambdaMatch. It first checks that the range starts at
 * that position and stays within the limit. Equality and hashing follow the function object.
 */
package regex;

import java.util.Objects;
import ranges.MatchRange;

public final class LambdaPattern extends MatchingPattern {
    public final MatchFunction logic;

    public LambdaPattern(MatchFunction matchFunction) {
        this.logic = matchFunction;
    }

    /**
     * Positions from startIndex through limit inclusive are tried, so startIndex 2 and limit 4
     * call the function at 2, 3 and 4; a startIndex above limit returns null without calling it.
     */
    public final Match matchAt(int startIndex, int limit, String text) {
        if (startIndex <= limit) {
            int i = startIndex;
            do {
                MatchRange matchRange = this.logic.apply(i, limit, text);
                if (matchRange != null) {
                    // A range that starts elsewhere or ends past limit throws
                    // IllegalStateException instead of being clipped.
                    if (matchRange.start != i) {
                        throw new IllegalStateException("The match should start at the specified start");

                    }
                    if (matchRange.end > limit) {
                        throw new IllegalStateException("The match shouldn't exceed the specified end");
                    }

                    return new LambdaMatch(this, text, matchRange.start, matchRange.end);
                }

                if (i == limit) {
                    return null;
                }

                ++i;
            } while (startIndex <= i);
        }

        return null;
    }

    public boolean equals(Object object) {
        LambdaPattern otherPattern;
        if (object instanceof LambdaPattern) {
            otherPattern = (LambdaPattern) object;
        } else {
            otherPattern = null;
        }

        if (otherPattern == null) {
            return false;
        } else {
            return Objects.equals(logic, otherPattern.logic);
        }
    }

    public int hashCode() {
        return logic.hashCode();
    }

    public String toString() {
        return "LogicPattern(" + logic + ")";
    }
}
