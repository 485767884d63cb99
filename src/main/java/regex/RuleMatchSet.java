/*
 * Tracks one RuleMatchState per rule and keeps an active prefix of sortedRules ordered by
 * RuleMatchState.compareTo. advanceRules refreshes stale matches for a new position, drops the
 * rules that no longer match, then compacts and re-sorts the ones that remain. rules keeps the
 * full array for reset and close.
 */
package regex;

import arrays.ListBuilders;
import java.util.Arrays;

public final class RuleMatchSet implements AutoCloseable {
    public final RuleMatchState[] rules;
    public final RuleMatchState[] sortedRules;
    /**
     * Length of the active prefix of sortedRules.
     */
    public int activeCount;

    public RuleMatchSet(RuleMatchState[] rules) {
        this.rules = rules;
        Object[] copied = Arrays.copyOf(rules, rules.length);
        this.sortedRules = (RuleMatchState[]) copied;
        this.activeCount = rules.length;
    }

    public final int getActiveCount() {
        return this.activeCount;
    }

    public final void advanceRules(int pos, int end) {
        int write = 0;
        int deleted = 0;

        // rules that no longer match in the region are dropped, the rest are compacted
        while (write < this.activeCount) {
            // Example: with activeCount 3, starts 2, 7, 1 and pos 5, the first rule is searched
            // again, finds nothing and is dropped; 7 shifts to slot 0; the third rule finds 6 and
            // moves to slot 1, leaving 2 active, sorted as 6, 7.
            RuleMatchState state = this.sortedRules[write];
            // Only a rule whose cached start lies before pos, including -1 for a rule not yet
            // searched, is searched again in [pos, end); the others keep their cached match.
            if (state.start < pos) {
                Matcher2 matcher = state.matcher;
                matcher.region(pos, end);
                if (matcher.find()) {
                    state.start = matcher.start(0);
                    state.end = matcher.end(0);
                    // The match is kept if it starts before end, or starts exactly at end and does
                    // not pass end.
                    if (state.start <= end && (state.start != end || state.end <= end)) {
                        if (deleted > 0) {
                            this.sortedRules[write - deleted] = state;
                            this.sortedRules[write] = null;
                        }
                    } else {
                        ++deleted;
                        this.sortedRules[write] = null;
                    }
                } else {
                    state.start = -1;
                    state.end = -1;
                    ++deleted;
                    this.sortedRules[write] = null;
                }
            } else if (deleted > 0) {
                this.sortedRules[write - deleted] = state;
                this.sortedRules[write] = null;
            }
            ++write;
        }

        int newCount = this.activeCount - deleted;
        if (newCount == 0) {
            this.activeCount = 0;
        } else {
            Arrays.sort(this.sortedRules, 0, newCount);
            this.activeCount = newCount;
        }

    }

    public final void close() {
        RuleMatchState[] allRules = this.rules;

        for (RuleMatchState rule : allRules) {
            // Closes the matcher of every rule, including rules dropped from the active prefix.
            rule.matcher.close();
        }

    }

    public final void reset() {
        for (RuleMatchState rule : this.rules) {
            rule.start = -1;
            rule.end = -1;
        }

        RuleMatchState[] sorted = this.sortedRules;
        ListBuilders.copyInto(0, 0, rules, 14, sorted);
        // Every rule becomes active again with its bounds cleared to -1, so the next advanceRules
        // with pos 0 or more searches each one.
        this.activeCount = sorted.length;
    }
}
