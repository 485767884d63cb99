/*
 * Defines one indentation rule: a label, a start pattern, an optional end pattern and three levels
 * that must be non-negative. The main constructor checks the levels, then wraps each pattern in a
 * CollationRule named after the label, building the end one only when an end pattern exists. The
 * other constructors turn Literal patterns into RegexPattern instances and delegate to it.
 */
package app.indent;

import hashing.Hashes;
import regex.Pattern;
import regex.RegexPattern;
import app.util2.Intrinsics;
import app.spans.CollationRule;
import app.spans.RootSpan;
import text.Literal;

public final class IndentRule {
    public final RootSpan style;
    public final String label;
    public final Pattern startPattern;
    public final Pattern endPattern;
    public final int startLevel;
    public final int parentLevel;
    public final int endLevel;
    public final CollationRule startIndent;
    public final CollationRule endIndent;

    public IndentRule(String label, Pattern startPattern, Pattern endPattern, int startLevel, int parentLevel, int endLevel) {
        this.style = RootSpan.INSTANCE;
        this.label = label;
        this.startPattern = startPattern;
        this.endPattern = endPattern;
        this.startLevel = startLevel;
        this.parentLevel = parentLevel;
        this.endLevel = endLevel;
        // Levels are checked after assignment in the order start, parent, end, so only the first
        // negative one is reported; a level of 0 is allowed.
        if (!(this.startLevel >= 0)) {
            throw new IllegalArgumentException("the level can't be negative");
        }
        if (!(this.parentLevel >= 0)) {
            throw new IllegalArgumentException("the start level can't be negative");
        }
        if (!(this.endLevel >= 0)) {
            throw new IllegalArgumentException("the end level can't be negative");
        }
        this.startIndent = new CollationRule("IndentStart[" + this.label + "]", this.startPattern, 70, true, null, 16);
        // endIndent is null exactly when endPattern is null. For label "x", the two names are
        // "IndentStart[x]" and "IndentEnt[x]".
        this.endIndent = this.endPattern != null ? new CollationRule("IndentEnt[" + this.label + "]", this.endPattern, 70, true, null, 16) : null;
    }

    /** startLevel, the level inside the range, under the name the indent controller reads. */
    public int getInnerLevel() {
        return this.startLevel;
    }

    /**
     * new IndentRule("block") builds its patterns from Literal "{" and "}", with startLevel 1 and
     * parent and end levels 0.
     */
    public IndentRule(String label) {
        this(label, new Literal("{", 0), new Literal("}", 0), 1, 0, 0);
    }

    public IndentRule(String label, Literal startPattern, Literal endPattern, int startLevel, int parentLevel, int endLevel) {
        this(label, new RegexPattern(startPattern), endPattern != null ? new RegexPattern(endPattern) : null, startLevel, parentLevel, endLevel);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndentRule)) {
            return false;
        }
        IndentRule indentRule = (IndentRule) o;
        if (!Intrinsics.areEqual(this.style, indentRule.style)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, indentRule.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startPattern, indentRule.startPattern)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endPattern, indentRule.endPattern)) {
            return false;
        }
        if (this.startLevel != indentRule.startLevel) {
            return false;
        }
        return this.parentLevel == indentRule.parentLevel && this.endLevel == indentRule.endLevel;
    }

    @Override
    public final int hashCode() {
        // Folds the label, the start pattern, the end pattern (0 when null) and the three levels
        // with multiplier 31. Style is left out, which agrees with equals because every instance
        // holds RootSpan.INSTANCE.
        int hash = Hashes.mix(1110254808, 31, this.label);
        int startHash = (this.startPattern.hashCode() + hash) * 31;
        Pattern endPattern = this.endPattern;
        return (((startHash + (endPattern == null ? 0 : endPattern.hashCode())) * 31 + this.startLevel) * 31 + this.parentLevel) * 31 + this.endLevel;
    }

    @Override
    public final String toString() {
        // Only the label is printed, so rules that differ in patterns or levels can print alike.
        return this.label;
    }
}
