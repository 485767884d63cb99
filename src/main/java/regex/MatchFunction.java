/*
 * Returns the range found at startIndex within limit, or null if there is none.
 */
package regex;

import ranges.MatchRange;

public interface MatchFunction {
    MatchRange apply(int startIndex, int limit, String text);
}
