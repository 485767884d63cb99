/*
 * Reads the whole stream into memory, decodes it as UTF-8 and parses one JSON object, then builds
 * the named repository rules, the file types and the top-level pattern list into a
 * TextMateGrammar. ruleOf and rulesOf call each other to build nested pattern lists. capturesOf
 * returns null for an absent dict, so ruleOf can tell an absent begin/end/while capture set from
 * an empty one. Only "scopeName" is required: any other absent key gives null, false or an empty
 * collection.
 */
package app.textmate;

import app.constraint.ConstraintUtils;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a TextMate grammar written as JSON. Each rule is built as the plist reader builds it: "match"
 * makes a PatternRule, "begin" with "while" a BeginWhileRule, "begin" with "end" a BeginEndRule,
 * "include" an IncludeRule; begin/end/while captures fall back to "captures".
 */
public final class JsonGrammar extends ConstraintUtils {
    /**
     * A single shared reader; it keeps no state between calls.
     */
    public static final JsonGrammar instance = new JsonGrammar();

    private JsonGrammar() {
    }

    @Override
    public final TextMateGrammar loadGrammar(InputStream input) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies 8192 bytes at a time until read returns -1.
        for (int read; (read = input.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, read);
        }
        JSONObject root = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        HashMap repository = new HashMap();
        JSONObject repo = root.optJSONObject("repository");
        if (repo != null) {
            for (Iterator<String> keys = repo.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each repository entry is built here, so a repository value that is not an object
                // throws before the grammar is made.
                repository.put(key, ruleOf(repo.getJSONObject(key)));
            }
        }
        ArrayList fileTypes = new ArrayList();
        JSONArray types = root.optJSONArray("fileTypes");
        // The null check in the loop condition makes an absent "fileTypes" give an empty list.
        for (int i = 0; types != null && i < types.length(); i++) {
            fileTypes.add(types.getString(i));
        }
        // getString throws JSONException when "scopeName" is missing; the folding markers and
        // firstLineMatch are null when absent.
        return new TextMateGrammar(root.getString("scopeName"), fileTypes, stringOf(root, "foldingStartMarker"), stringOf(root, "foldingStopMarker"), rulesOf(root.optJSONArray("patterns")), repository, stringOf(root, "firstLineMatch"));
    }

    private static List rulesOf(JSONArray array) throws JSONException {
        if (array == null) {
            // The same immutable empty list is shared by every rule without "patterns".
            return Collections.emptyList();
        }
        ArrayList rules = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            rules.add(ruleOf(array.getJSONObject(i)));
        }
        return rules;
    }

    private static Rule ruleOf(JSONObject dict) throws JSONException {
        String name = stringOf(dict, "name");
        Map captures = capturesOf(dict.optJSONObject("captures"));
        // captures never stays null, but beginCaptures, endCaptures and whileCaptures may, because
        // null there means "use captures".
        if (captures == null) {
            captures = Collections.emptyMap();
        }
        // "match" is checked first, so a dict with both "match" and "begin" becomes a PatternRule
        // and its other keys are ignored.
        if (dict.has("match")) {
            return new PatternRule(name, dict.getString("match"), captures);
        }
        String begin = stringOf(dict, "begin");
        Map beginCaptures = capturesOf(dict.optJSONObject("beginCaptures"));
        List patterns = rulesOf(dict.optJSONArray("patterns"));
        // "while" is checked before "end", so a dict with "begin", "while" and "end" becomes a
        // BeginWhileRule.
        if (begin != null && dict.has("while")) {
            Map whileCaptures = capturesOf(dict.optJSONObject("whileCaptures"));
            return new BeginWhileRule(name, stringOf(dict, "contentName"), begin, dict.getString("while"), beginCaptures != null ? beginCaptures : captures, whileCaptures != null ? whileCaptures : captures, patterns);
        }
        if (begin != null && dict.has("end")) {
            Map endCaptures = capturesOf(dict.optJSONObject("endCaptures"));
            // optBoolean gives false when "applyEndPatternLast" is absent.
            return new BeginEndRule(name, stringOf(dict, "contentName"), begin, dict.getString("end"), dict.optBoolean("applyEndPatternLast"), beginCaptures != null ? beginCaptures : captures, endCaptures != null ? endCaptures : captures, patterns);
        }
        // Also reached for a "begin" with neither "end" nor "while"; such a dict becomes an
        // IncludeRule if it has "include", or an error otherwise.
        if (dict.has("include")) {
            return new IncludeRule(dict.getString("include"));
        }
        throw new IllegalArgumentException("Not a grammar rule: " + dict);
    }

    // group number -> capture, in the order the file gives them
    private static Map capturesOf(JSONObject dict) throws JSONException {
        // An empty "beginCaptures": {} gives an empty map, not null, so it overrides "captures"
        // instead of falling back to it.
        if (dict == null) {
            return null;
        }
        LinkedHashMap captures = new LinkedHashMap();
        for (Iterator<String> keys = dict.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Integer.valueOf throws NumberFormatException for a key that is not a group number;
            // an entry without "name" gives a CaptureInfo with a null name.
            captures.put(Integer.valueOf(key), new CaptureInfo(stringOf(dict.getJSONObject(key), "name")));
        }
        return captures;
    }

    private static String stringOf(JSONObject dict, String key) throws JSONException {
        return dict.has(key) ? dict.getString(key) : null;
    }
}
