/*
 * Models a single-regex rule: the constructor hands its id, compiled match regex and fixed
 * settings to CollationRule and keeps the source name, regex text and capture map. compiledMatch
 * exposes the compiled regex as an OnigmoPattern when compilation succeeded. Equality, hashing and
 * the text form rest on name, match and captures only.
 */
package app.textmate;

import com.daltalin.util.onigmo.OnigmoPattern;

import java.util.Map;

import hash.HashCodes;

import regex.Precedence;
import regex.Pattern;

import app.spans.CollationRule;

public final class PatternRule extends CollationRule implements Rule {
    public final OnigmoPattern compiledMatch;
    public final Map<Integer, CaptureInfo> captures;
    public final String match;
    public final String name;
    public final String[] nameParts;

    public PatternRule(String name, String match, Map<Integer, CaptureInfo> captures) {
        // With no name, the rule id takes the first named capture, preferring group 0. The stored
        // name stays null. An invalid match regex does not throw here; compilePattern hands back a
        // never-matching pattern instead.
        super(RuleUtils.createRuleId(name == null ? RuleUtils.findCaptureName(captures) : name), RuleUtils.compilePattern(match, false), 100, false, Precedence.ORDER, 8);
        String str = name;
        M6.k_2.f("match", match);
        M6.k_2.f("captures", captures);
        Pattern pattern = this.pattern;
        this.name = str;
        this.match = match;
        this.captures = captures;
        // Null when name is null, even though the rule id was then built from a capture name.
        this.nameParts = RuleUtils.splitOnWhitespace(str);
        // Null whenever the inherited pattern is not an OnigmoPattern, such as the NeverPattern
        // from a failed compile.
        this.compiledMatch = pattern instanceof OnigmoPattern ? (OnigmoPattern) pattern : null;
    }

    /**
     * ruleKey and the compiled pattern take no part, so equal rules can carry different ids.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatternRule)) {
            return false;
        }
        PatternRule that = (PatternRule) other;
        String str = that.name;
        if (!M6.k_2.a(this.name, str)) {
            return false;
        }
        if (!M6.k_2.a(this.match, that.match)) {
            return false;
        }
        if (!M6.k_2.a(this.captures, that.captures)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same three values as equals, so equal rules hash alike.
     */
    @Override
    public final int hashCode() {
        String str = this.name;
        int result = str == null ? 0 : str.hashCode();
        return this.captures.hashCode() + HashCodes.combine(result * 31, 31, this.match);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextMatePatternRule(name=");
        sb.append(this.name);
        sb.append(", match=");
        sb.append(this.match);
        sb.append(", captures=");
        sb.append(this.captures);
        sb.append(')');
        return sb.toString();
    }
}
