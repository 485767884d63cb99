package app.textmate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import z0.ComposeUtils;

/**
 * The key readers of the plist maps (z0.ComposeUtils): kind 0 a captures dict (parsePlistMap, group
 * number -> capture), kind 1 a repository dict (parsePlistDictionary, rule name -> rule). Each key's
 * value is read here and put into builder, so every key returns true.
 */
public final class ParseDictLambda implements L6.c_2 {
    public final H7.a_2 parser;
    public final HashMap rules;
    public final z6.e_2 builder;
    public final int kind;

    public ParseDictLambda(H7.a_2 parser, HashMap rules, z6.e_2 builder, int kind) {
        this.parser = parser;
        this.rules = rules;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public final Object l(Object obj) {
        String key = (String) obj;
        M6.k_2.f("key", key);
        if (this.kind == 0) {
            // A capture's dict: its name and patterns are keys a rule dict reads the same way, so the
            // rule's key reader reads it (app.ui3.ComposeBlockLambda kind 2 reads just those two, but
            // that group is off the build); the capture keeps the name.
            M6.x_2 name = new M6.x_2(0);
            ComposeUtils.readDict(this.parser, false, new ParseDictCollector(name, this.parser, new M6.x_2(0), new M6.x_2(0), new M6.x_2(0), new M6.x_2(0), new M6.t_2(0), new M6.x_2(0), new M6.x_2(0), new M6.x_2(0), this.rules, new M6.x_2(0), new M6.x_2(0), new M6.x_2(0), new M6.x_2(0)));
            this.builder.put(Integer.valueOf(Integer.parseInt(key)), new CaptureInfo((String) name.f));
        } else {
            this.builder.put(key, readRule(this.parser, this.rules));
        }
        return Boolean.TRUE;
    }

    /**
     * One rule dict, from its opening tag, built as parseRuleArray builds the dicts of an array: match,
     * then while (with begin), then begin (with end), then include; a dict that fits none is an error.
     */
    private static Rule readRule(H7.a_2 parser, HashMap rules) {
        M6.x_2 nameRef = new M6.x_2(0);
        M6.x_2 contentNameRef = new M6.x_2(0);
        M6.x_2 matchRef = new M6.x_2(0);
        M6.x_2 beginRef = new M6.x_2(0);
        M6.x_2 endRef = new M6.x_2(0);
        M6.t_2 applyEndPatternLastRef = new M6.t_2(0);
        M6.x_2 whileRef = new M6.x_2(0);
        M6.x_2 includeRef = new M6.x_2(0);
        M6.x_2 capturesRef = new M6.x_2(0);
        capturesRef.f = y6.w_2.f;
        M6.x_2 beginCapturesRef = new M6.x_2(0);
        M6.x_2 endCapturesRef = new M6.x_2(0);
        M6.x_2 whileCapturesRef = new M6.x_2(0);
        M6.x_2 patternsRef = new M6.x_2(0);
        patternsRef.f = y6.v_2.f;
        ComposeUtils.readDict(parser, false, new ParseDictCollector(nameRef, parser, contentNameRef, matchRef, beginRef, endRef, applyEndPatternLastRef, whileRef, includeRef, capturesRef, rules, beginCapturesRef, endCapturesRef, whileCapturesRef, patternsRef));
        String name = (String) nameRef.f;
        String contentName = (String) contentNameRef.f;
        String begin = (String) beginRef.f;
        Map captures = (Map) capturesRef.f;
        Map beginCaptures = beginCapturesRef.f != null ? (Map) beginCapturesRef.f : captures;
        List patterns = (List) patternsRef.f;
        Rule rule = null;
        if (matchRef.f != null) {
            rule = new PatternRule(name, (String) matchRef.f, captures);
        } else if (whileRef.f != null) {
            if (begin != null) {
                Map whileCaptures = whileCapturesRef.f != null ? (Map) whileCapturesRef.f : captures;
                rule = new BeginWhileRule(name, contentName, begin, (String) whileRef.f, beginCaptures, whileCaptures, patterns);
            }
        } else if (begin != null) {
            if (endRef.f != null) {
                Map endCaptures = endCapturesRef.f != null ? (Map) endCapturesRef.f : captures;
                rule = new BeginEndRule(name, contentName, begin, (String) endRef.f, applyEndPatternLastRef.f, beginCaptures, endCaptures, patterns);
            }
        } else if (includeRef.f != null) {
            rule = new IncludeRule((String) includeRef.f);
        }
        M6.k_2.c(rule);
        return rule;
    }
}
