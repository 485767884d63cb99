/*
 * Models a rule that opens on a begin regex and continues while a second regex keeps matching,
 * holding source strings, capture maps and nested patterns next to their compiled forms. The
 * constructor compiles both regexes and passes each to a span object, BeginSpan or WhileSpan, that
 * refers back to this rule. matcher2 searches through the begin span, and equality and hashing
 * work on the source values alone.
 */
package app.textmate;

import com.daltalin.util.onigmo.OnigmoPattern;

import java.util.List;
import java.util.Map;

import hash.HashCodes;

import regex.Precedence;
import regex.Matcher2;
import regex.Pattern;

import app.spans.BasePattern;
import app.spans.BeginSpan;
import app.spans.WhileSpan;

public final class BeginWhileRule extends BasePattern implements Rule {
    public final String beginSource;
    public final Map<Integer, CaptureInfo> beginCaptures;
    public final BeginSpan beginMatcher;
    public final OnigmoPattern beginOnigmo;
    public final String contentName;
    public final List patterns;
    public final int priority;
    public final Precedence precedence;
    public final String ruleKey;
    public final String[] contentNameParts;
    public final String name;
    public final String[] nameParts;
    public final String whileSource;
    public final Map<Integer, CaptureInfo> whileCaptures;
    public final OnigmoPattern whileOnigmo;
    public final WhileSpan whileMatcher;

    public BeginWhileRule(String name, String contentName, String begin, String whileSource, Map<Integer, CaptureInfo> beginCaptures, Map<Integer, CaptureInfo> whileCaptures, List patterns) {
        String ruleName;
        M6.k_2.f("begin", begin);
        M6.k_2.f("while", whileSource);
        M6.k_2.f("beginCaptures", beginCaptures);
        M6.k_2.f("whileCaptures", whileCaptures);
        M6.k_2.f("patterns", patterns);
        // As in the begin/end rule, the id label falls back from name to contentName to the first
        // named capture of beginCaptures, then of whileCaptures, while the name field keeps what
        // was passed.
        if (name == null) {
            if (contentName == null) {
                ruleName = RuleUtils.findCaptureName(beginCaptures);
                if (ruleName == null) {
                    ruleName = RuleUtils.findCaptureName(whileCaptures);
                }
            } else {
                ruleName = contentName;
            }
        } else {
            ruleName = name;
        }
        String createRuleId = RuleUtils.createRuleId(ruleName);
        Pattern beginPattern = RuleUtils.compilePattern(begin, false);
        // Compiled with the back-reference check off, so a while source containing \1 goes to
        // OnigmoPattern as written rather than becoming NeverPattern; this class does no capture
        // substitution for it.
        Pattern whilePattern = RuleUtils.compilePattern(whileSource, false);
        Precedence precedence = Precedence.ORDER;
        M6.k_2.f("key", createRuleId);
        this.ruleKey = createRuleId;
        this.priority = 100;
        this.precedence = precedence;
        // this reaches the spans before name, the sources, captures and patterns are assigned, so
        // those fields read as null from inside the span constructors.
        this.beginMatcher = new BeginSpan(this, beginPattern);
        this.whileMatcher = new WhileSpan(this, whilePattern);
        this.name = name;
        this.contentName = contentName;
        this.beginSource = begin;
        this.whileSource = whileSource;
        this.beginCaptures = beginCaptures;
        this.whileCaptures = whileCaptures;
        this.patterns = patterns;
        this.nameParts = RuleUtils.splitOnWhitespace(name);
        this.contentNameParts = RuleUtils.splitOnWhitespace(contentName);
        // Each Onigmo field is null when its source failed to compile, because compilePattern then
        // returns NeverPattern.
        this.beginOnigmo = beginPattern instanceof OnigmoPattern ? (OnigmoPattern) beginPattern : null;
        this.whileOnigmo = whilePattern instanceof OnigmoPattern ? (OnigmoPattern) whilePattern : null;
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

    /**
     * Searches through the rule field of the begin span object rather than through a field of this
     * class.
     */
    @Override
    public final Matcher2 matcher2(String str) {
        M6.k_2.f("text", str);
        return this.beginMatcher.rule.matcher(str);
    }

    /**
     * Compares seven source values; ruleKey, the compiled patterns and the spans are excluded, so
     * rules built twice from the same input are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeginWhileRule)) {
            return false;
        }
        BeginWhileRule that = (BeginWhileRule) other;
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
        if (!M6.k_2.a(this.whileSource, that.whileSource)) {
            return false;
        }
        if (!M6.k_2.a(this.beginCaptures, that.beginCaptures)) {
            return false;
        }
        if (!M6.k_2.a(this.whileCaptures, that.whileCaptures)) {
            return false;
        }
        if (!M6.k_2.a(this.patterns, that.patterns)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same seven values as equals with 31 as the multiplier; unlike the begin/end rule
     * there is no flag term.
     */
    @Override
    public final int hashCode() {
        String str = this.name;
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.contentName;
        int result2 = HashCodes.combine(HashCodes.combine((result + (str2 != null ? str2.hashCode() : 0)) * 31, 31, this.beginSource), 31, this.whileSource);
        int result3 = (this.beginCaptures.hashCode() + result2) * 31;
        int result4 = (this.whileCaptures.hashCode() + result3) * 31;
        return this.patterns.hashCode() + result4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextMateBeginWhileRule(name=");
        sb.append(this.name);
        sb.append(", contentName=");
        sb.append(this.contentName);
        sb.append(", begin=");
        sb.append(this.beginSource);
        sb.append(", while=");
        sb.append(this.whileSource);
        sb.append(", beginCaptures=");
        sb.append(this.beginCaptures);
        sb.append(", whileCaptures=");
        sb.append(this.whileCaptures);
        sb.append(", patterns=");
        sb.append(this.patterns);
        sb.append(')');
        return sb.toString();
    }
}
