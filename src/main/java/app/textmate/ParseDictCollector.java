/*
 * The caller creates every holder and reads each one's f after the dict is read, then decides from
 * which holders are set what kind of rule the dict is. The parser is shared with the dict reader,
 * and each handled case reads exactly one value from it. A key given twice overwrites the earlier
 * value, so the last one wins. A key that is never given leaves its holder at whatever value the
 * caller put there, which is how the caller gives defaults.
 */
package app.textmate;

import java.util.HashMap;

import z0.ComposeUtils;

/**
 * Reads the value of one key of a plist rule dict (z0.ComposeUtils.parseRuleArray) into its holder:
 * strings for the patterns and names, a boolean for applyEndPatternLast, capture maps and the nested
 * rule array. Other keys return false, so the dict reader skips their value.
 */
public final class ParseDictCollector implements L6.c_2 {
    /**
     * Each holder's f is written at most once per occurrence of its key and is left unchanged
     * otherwise.
     */
    public final M6.x_2 name;
    public final H7.a_2 parser;
    public final M6.x_2 contentName;
    public final M6.x_2 match;
    public final M6.x_2 begin;
    public final M6.x_2 end;
    /**
     * The one boolean holder; all the others hold a string, a capture map or a rule list.
     */
    public final M6.t_2 applyEndPatternLast;
    public final M6.x_2 whilePattern;
    public final M6.x_2 include;
    public final M6.x_2 captures;
    /**
     * Not read here; it is handed on to every nested capture-map and rule-array read.
     */
    public final HashMap rules;
    public final M6.x_2 beginCaptures;
    public final M6.x_2 endCaptures;
    public final M6.x_2 whileCaptures;
    public final M6.x_2 patterns;

    /**
     * The holders come in the same order as the caller's arguments, and two holders of one type
     * are easy to swap by mistake.
     */
    public ParseDictCollector(M6.x_2 name, H7.a_2 parser, M6.x_2 contentName, M6.x_2 match, M6.x_2 begin, M6.x_2 end, M6.t_2 applyEndPatternLast, M6.x_2 whilePattern, M6.x_2 include, M6.x_2 captures, HashMap rules, M6.x_2 beginCaptures, M6.x_2 endCaptures, M6.x_2 whileCaptures, M6.x_2 patterns) {
        this.name = name;
        this.parser = parser;
        this.contentName = contentName;
        this.match = match;
        this.begin = begin;
        this.end = end;
        this.applyEndPatternLast = applyEndPatternLast;
        this.whilePattern = whilePattern;
        this.include = include;
        this.captures = captures;
        this.rules = rules;
        this.beginCaptures = beginCaptures;
        this.endCaptures = endCaptures;
        this.whileCaptures = whileCaptures;
        this.patterns = patterns;
    }

    @Override
    public final Object l(Object obj) {
        String key = (String) obj;
        M6.k_2.f("key", key);
        // Keys are matched case-sensitively and by exact text.
        switch (key) {
            case "name":
                this.name.f = ComposeUtils.readString(this.parser);
                return Boolean.TRUE;
            case "contentName":
                this.contentName.f = ComposeUtils.readString(this.parser);
                return Boolean.TRUE;
            case "match":
                this.match.f = ComposeUtils.readString(this.parser);
                return Boolean.TRUE;
            case "begin":
                this.begin.f = ComposeUtils.readString(this.parser);
                return Boolean.TRUE;
            case "end":
                this.end.f = ComposeUtils.readString(this.parser);
                return Boolean.TRUE;
            case "applyEndPatternLast":
                this.applyEndPatternLast.f = ComposeUtils.readBoolean(this.parser);
                return Boolean.TRUE;
            // A plist "while" key is stored in whilePattern; the rule reader checks it before
            // "end".
            case "while":
                this.whilePattern.f = ComposeUtils.readString(this.parser);
                return Boolean.TRUE;
            case "include":
                this.include.f = ComposeUtils.readString(this.parser);
                return Boolean.TRUE;
            // group number -> capture (parsePlistMap)
            case "captures":
                // The four capture keys are read the same way; the caller makes an absent begin,
                // end or while set fall back to captures.
                this.captures.f = ComposeUtils.parsePlistMap(this.parser, this.rules);
                return Boolean.TRUE;
            case "beginCaptures":
                this.beginCaptures.f = ComposeUtils.parsePlistMap(this.parser, this.rules);
                return Boolean.TRUE;
            case "endCaptures":
                this.endCaptures.f = ComposeUtils.parsePlistMap(this.parser, this.rules);
                return Boolean.TRUE;
            case "whileCaptures":
                this.whileCaptures.f = ComposeUtils.parsePlistMap(this.parser, this.rules);
                return Boolean.TRUE;
            case "patterns":
                // Nested rule dicts are read with the same rules map, so the reading recurses once
                // for each level of patterns.
                this.patterns.f = ComposeUtils.parseRuleArray(this.parser, this.rules);
                return Boolean.TRUE;
            default:
                // The parser is not advanced here for an unknown key.
                return Boolean.FALSE;
        }
    }
}
