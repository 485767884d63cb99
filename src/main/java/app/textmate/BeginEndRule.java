/*
 * Models a rule whose span opens where a begin regex matches and closes where an end regex
 * matches, keeping the source strings, capture maps and nested patterns next to their compiled
 * forms. The constructor compiles both regexes, creates StartSpan, ContentSpan and EndSpan objects
 * that refer back to this rule, and records each back reference in the end source as a
 * CaptureRule. matcher2 searches with the begin regex; once a begin match exists,
 * matchWithCaptures builds the end matcher, splicing begin groups into the end source when it has
 * back references. Equality and hashing use only the source values.
 */
package app.textmate;

import com.daltalin.util.onigmo.OnigmoPattern;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import hash.HashCodes;

import regex.Precedence;
import regex.Matcher2;
import regex.ReadOnlyMatch;
import regex.Pattern;

import app.spans.BasePattern;
import app.spans.ContentSpan;
import app.spans.EndSpan;
import app.spans.SpanAnchor;
import app.spans.StartSpan;

import text.CaptureMapper;

public final class BeginEndRule extends BasePattern implements Rule {
    public final String beginSource;
    public final Map<Integer, CaptureInfo> beginCaptures;
    /**
     * Null when the begin source failed to compile, because compilePattern then returns
     * NeverPattern.
     */
    public final OnigmoPattern beginOnigmo;
    public final Pattern beginRegex;
    public final String contentName;
    public final List patterns;
    public final int priority;
    public final Precedence precedence;
    /**
     * Distinct for every instance, even for equal rules, since createRuleId draws a fresh counter
     * value each time; describe() returns it.
     */
    public final String ruleKey;
    /**
     * One entry per back reference found in endSource, holding the group number and the span it
     * occupies; empty when endSource has none.
     */
    public final CaptureRule[] captureRules;
    public final String[] contentNameParts;
    public final boolean applyEndPatternLast;
    public final SpanAnchor endPriority;
    public final String endSource;
    public final Map<Integer, CaptureInfo> endCaptures;
    /**
     * Null when endSource has back references or failed to compile, since the end regex is then
     * NeverPattern.
     */
    public final OnigmoPattern endOnigmo;
    public final String[] nameParts;
    public final String name;
    public final StartSpan beginMatcher;
    public final ContentSpan ruleMatcher;
    public final EndSpan endMatcher;

    public BeginEndRule(String name, String contentName, String begin, String end, boolean applyEndPatternLast, Map<Integer, CaptureInfo> beginCaptures, Map<Integer, CaptureInfo> endCaptures, List patterns) {
        String ruleName;
        M6.k_2.f("begin", begin);
        M6.k_2.f("end", end);
        M6.k_2.f("beginCaptures", beginCaptures);
        M6.k_2.f("endCaptures", endCaptures);
        M6.k_2.f("patterns", patterns);
        // The id label falls back from name to contentName, then to the first named capture in
        // beginCaptures, then in endCaptures; only the id uses this fallback, and the name field
        // keeps the value passed in.
        if (name == null) {
            if (contentName == null) {
                ruleName = RuleUtils.findCaptureName(beginCaptures);
                if (ruleName == null) {
                    ruleName = RuleUtils.findCaptureName(endCaptures);
                }
            } else {
                ruleName = contentName;
            }
        } else {
            ruleName = name;
        }
        String createRuleId = RuleUtils.createRuleId(ruleName);
        Pattern beginPattern = RuleUtils.compilePattern(begin, false);
        // Passing true turns an end source holding a back reference such as \1 into NeverPattern;
        // the usable end regex for such a rule is built per begin match in matchWithCaptures.
        Pattern endPattern = RuleUtils.compilePattern(end, true);
        SpanAnchor endAnchor = applyEndPatternLast ? SpanAnchor.END_LAST : SpanAnchor.END_FIRST;
        Precedence precedence = Precedence.ORDER;
        M6.k_2.f("key", createRuleId);
        this.ruleKey = createRuleId;
        this.beginRegex = beginPattern;
        this.endPriority = endAnchor;
        this.priority = 100;
        this.precedence = precedence;
        // this is handed to the span objects before name, the sources, captures and patterns are
        // assigned, so those fields are still null if read during the span constructors.
        this.beginMatcher = new StartSpan(this, this.beginRegex);
        this.ruleMatcher = new ContentSpan(this);
        this.endMatcher = new EndSpan(this, endPattern);
        this.name = name;
        this.contentName = contentName;
        this.beginSource = begin;
        this.endSource = end;
        this.applyEndPatternLast = applyEndPatternLast;
        this.beginCaptures = beginCaptures;
        this.endCaptures = endCaptures;
        this.patterns = patterns;
        this.nameParts = RuleUtils.splitOnWhitespace(name);
        this.contentNameParts = RuleUtils.splitOnWhitespace(contentName);
        this.beginOnigmo = this.beginRegex instanceof OnigmoPattern ? (OnigmoPattern) this.beginRegex : null;
        this.endOnigmo = endPattern instanceof OnigmoPattern ? (OnigmoPattern) endPattern : null;
        // Back references in the end pattern, filled in later from the begin match.
        U6.g_2 backRefs = RuleUtils.backRefPattern;
        if (end.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + end.length());
        }
        // Every backslash-digit sequence in end is found here and turned by CaptureMapper into a
        // CaptureRule.
        kotlin.sequences.Sequence matches = backRefs.findAll(end, 0);
        CaptureMapper mapper = new CaptureMapper(end, 2);
        CaptureRule[] rules = (CaptureRule[]) ((Collection) T6.k_2.Q(kotlin.sequences.SequencesKt.map(matches, mapper))).toArray(new CaptureRule[0]);
        y6.l_2.J(rules);
        // matchWithCaptures applies these entries one after another to a single builder, so their
        // order decides whether each later start and end still point at the intended text after an
        // earlier replacement changes the length.
        this.captureRules = rules;
    }

    @Override
    public final String describe() {
        return this.ruleKey;
    }

    @Override
    public final int getStrength() {
        return this.priority;
    }

    @Override
    public final boolean isReversed() {
        return false;
    }

    @Override
    public final Precedence getPrecedence() {
        return this.precedence;
    }

    @Override
    public final Matcher2 matcher2(String str) {
        M6.k_2.f("text", str);
        return this.beginRegex.matcher(str);
    }

    /**
     * Compares the eight source values and ignores ruleKey, the compiled patterns and the span
     * objects, so two rules built from identical input are equal although their ids differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeginEndRule)) {
            return false;
        }
        BeginEndRule that = (BeginEndRule) other;
        String str = that.name;
        if (!M6.k_2.a(this.name, str)) {
            return false;
        }
        if (!M6.k_2.a(this.contentName, that.contentName)) {
            return false;
        }
        if (!M6.k_2.a(this.beginSource, that.beginSource)) {
            return false;
        }
        if (!M6.k_2.a(this.endSource, that.endSource)) {
            return false;
        }
        if (this.applyEndPatternLast != that.applyEndPatternLast) {
            return false;
        }
        if (!M6.k_2.a(this.beginCaptures, that.beginCaptures)) {
            return false;
        }
        if (!M6.k_2.a(this.endCaptures, that.endCaptures)) {
            return false;
        }
        if (!M6.k_2.a(this.patterns, that.patterns)) {
            return false;
        }
        return true;
    }

    /**
     * With no capture rules the end source had no back references, and endMatcher's regex is used
     * as is. With capture rules but no begin match, it also falls back to endMatcher, which was
     * built with the NeverPattern end regex. Otherwise each back reference is replaced by the
     * escaped text of its begin group, with an empty string for a group that did not take part,
     * and the result is compiled afresh on every call. Example: end </\1> with begin group 1
     * matching div becomes </div>.
     */
    public final Matcher2 matchWithCaptures(String input, int startPos, int endPos, ReadOnlyMatch beginMatch) {
        M6.k_2.f("text", input);
        if (this.captureRules.length == 0 || beginMatch == null) {
            return this.endMatcher.matcher2(input);
        }
        StringBuilder builder = new StringBuilder(this.endSource);
        for (CaptureRule cr : this.captureRules) {
            CharSequence group = beginMatch.group(cr.group);
            String txt = group != null ? escapeRegex(group.toString()) : "";
            builder.replace(cr.start, cr.end, txt);
        }
        String replaced = builder.toString();
        M6.k_2.e("toString(...)", replaced);
        return RuleUtils.compilePattern(replaced, false).matcher(input);
    }

    public final ContentSpan ruleMatcher() {
        return this.ruleMatcher;
    }

    /**
     * Puts a backslash before each regex metacharacter, before '-', ',' and '#', and before any
     * whitespace, so spliced group text is read literally: a.b becomes a\.b and x y becomes x\ y.
     */
    private static String escapeRegex(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ("\\^$.|?*+()[]{}-,#".indexOf(c) >= 0 || Character.isWhitespace(c)) {
                out.append('\\');
            }
            out.append(c);
        }
        return out.toString();
    }

    public final StartSpan beginMatcher() {
        return this.beginMatcher;
    }

    /**
     * Built from the same eight values as equals with multiply-by-31 steps, using 1231 or 1237 for
     * the flag as Boolean.hashCode does, so equal rules hash alike.
     */
    @Override
    public final int hashCode() {
        String str = this.name;
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.contentName;
        int result2 = (HashCodes.combine(HashCodes.combine((result + (str2 != null ? str2.hashCode() : 0)) * 31, 31, this.beginSource), 31, this.endSource) + (this.applyEndPatternLast ? 1231 : 1237)) * 31;
        int result3 = (this.beginCaptures.hashCode() + result2) * 31;
        int result4 = (this.endCaptures.hashCode() + result3) * 31;
        return this.patterns.hashCode() + result4;
    }

    /**
     * Prints the source values only; ruleKey and the compiled patterns are left out.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextMateBeginEndRule(name=");
        sb.append(this.name);
        sb.append(", contentName=");
        sb.append(this.contentName);
        sb.append(", begin=");
        sb.append(this.beginSource);
        sb.append(", end=");
        sb.append(this.endSource);
        sb.append(", applyEndPatternLast=");
        sb.append(this.applyEndPatternLast);
        sb.append(", beginCaptures=");
        sb.append(this.beginCaptures);
        sb.append(", endCaptures=");
        sb.append(this.endCaptures);
        sb.append(", patterns=");
        sb.append(this.patterns);
        sb.append(')');
        return sb.toString();
    }
}
