/*
 * Mutable search state for one rule: its definition index, its CompiledPattern and precedence, the
 * Matcher2 used to search, and the cached bounds of its latest match, which are -1 when there is
 * none. compareTo orders states for RuleMatchSet by start position, then by precedence, then by a
 * tie-break chosen from the precedence's ordinal.
 */
package regex;

import errors.StartupException;
import app.spans.CompiledPattern;

public final class RuleMatchState implements Comparable<RuleMatchState> {
    public final int index;
    public final CompiledPattern rule;
    public final Matcher2 matcher;
    public final Precedence precedence;
    /**
     * Cached bounds of the latest match, written by RuleMatchSet.advanceRules.
     */
    public int start;
    public int end;

    public RuleMatchState(int definitionIndex, CompiledPattern pattern, Matcher2 matcher) {
        this.index = definitionIndex;
        this.rule = pattern;
        this.matcher = matcher;
        this.precedence = pattern.getPrecedence();
        this.start = -1;
        this.end = -1;
    }


    public int getEnd() {
        return this.end;
    }

    public final int compareTo(RuleMatchState other) {
        int result = Integer.compare(this.start, other.start);
        if (result == 0) {
            result = this.precedence.compareTo(other.precedence);
            if (result == 0) {
                Precedence precedence = this.precedence;
                int rangeComparison;
                switch (precedence.ordinal()) {
                    // Ordinals 0 and 2 break ties by definition index, with the lower index first.
                    case 0:
                    case 2:
                        result = Integer.compare(this.index, other.index);
                        break;
                    case 1:
                        // longer matches first, empty matches before all others
                        rangeComparison = Integer.compare(this.end, other.end);
                        if (rangeComparison == 0) {
                            return Integer.compare(this.index, other.index);
                        }

                        if (this.start == this.end) {
                            return -1;
                        }

                        if (other.start == other.end) {
                            return 1;
                        }

                        result = -rangeComparison;
                        break;
                    default:
                        // Any other ordinal throws StartupException.
                        throw new StartupException();
                }
            }
        }
        return result;
    }

    public final String toString() {
        String ruleText = this.rule.toString();
        return "[" + ruleText + ", " + this.start + ", " + this.end + "]";
    }
}
