/*
 * Implements the seven CSS completion providers as one class that switches on kind, from 0
 * (at-rule) to 6 (value). isTriggeredAt reads the characters and scope spans before the caret to
 * decide whether a kind applies. findCompletions then returns that kind's entries. At-rules,
 * pseudo-classes, pseudo-elements and values are read from the index database on each call.
 * Attributes and elements come from InvokeLowDirectState's shared lists, and properties from
 * ComposeUiHelpers.loadPropertyEntries. The value kind relies on findNameBefore to learn which
 * property precedes the caret, and it can append the colors table as CssColor entries.
 */
package app.css.completion;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.compose.helpers.ComposeUiHelpers;
import app.html.HtmlElement;
import app.html.InvokeLowDirectState;
import app.indent.IndentUtils;
import app.indent.TextUtils2;
import threading.ThreadAssert;
import app.ui.support.ComposeHelpers;
import app.text2.LayoutItem;
import app.text2.SpannedText;
import app.text2.TextLinesKt;

import editor.EditorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import markdown.CompletionFilter;
import markdown.CompletionProvider;
import y6.EmptyList;

public final class CssTrigger implements CompletionProvider {
    /**
     * Both switches branch on these kind numbers; any kind above 5 behaves as VALUE.
     */
    public static final CssTrigger AT_RULE = new CssTrigger(0);
    public static final CssTrigger ATTRIBUTE = new CssTrigger(1);
    public static final CssTrigger ELEMENT = new CssTrigger(2);
    public static final CssTrigger PROPERTY = new CssTrigger(3);
    public static final CssTrigger PSEUDO_CLASS = new CssTrigger(4);
    public static final CssTrigger PSEUDO_ELEMENT = new CssTrigger(5);
    public static final CssTrigger VALUE = new CssTrigger(6);

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: return "AtRuleTrigger";
            case 1: return "AttributeTrigger";
            case 2: return "ElementTrigger";
            case 3: return "PropertyTrigger";
            case 4: return "PseudoClassTrigger";
            case 5: return "PseudoElementTrigger";
            default: return "ValueTrigger";
        }
    }

    public final int kind;

    public CssTrigger(int kind) {
        this.kind = kind;
    }

    /**
     * caret is the insertion index, so caret - 1 is the character just before it; each case
     * returns whether its kind's completion applies there.
     */
    @Override
    public boolean isTriggeredAt(SpannedText text, int caret) {
        switch (this.kind) {
            // Needs '@' right before the caret and TextUtils2.isWordStart false at the caret; a
            // null from U6.i.G0 means no trigger.
            case 0: {
                Character at = U6.i.G0(caret - 1, text);
                return at != null && at == '@' && !TextUtils2.isWordStart(text, caret);
            }
            // Same test as the at-rule case, with '[' in place of '@'.
            case 1: {
                Character at = U6.i.G0(caret - 1, text);
                return at != null && at == '[' && !TextUtils2.isWordStart(text, caret);
            }
            case 2: {
                // Element names are completed only outside a declaration block: after the last '}',
                // only whitespace, comments and ',' separators may come before the caret.
                int start = caret - 1;
                if (start == -1) {
                    return true; // caret at start of document -> allow element completion
                } else {
                    int pos = caret - 1;
                    // find most recent '}' before caret
                    int lastClose = U6.i.O0(text, '}', pos, 4);
                    // from is one past the index that O0 reports, so the scan covers only text
                    // after the last closed block.
                    int from = lastClose + 1;

                    boolean inComment = false;
                    boolean onlyWhitespaceSinceClose = true;
                    // Walks to the caret and tracks comments: a '/' followed by '*' opens one, a
                    // '/' preceded by '*' closes it, and every '/' is skipped either way. Example:
                    // for 'a{} div, |' the flag turns false at 'd', the ',' resets it and the
                    // final space keeps it, so the result is true; 'a{} di|' ends false.
                    for (int k = from; k < caret; k++) {
                        char c = text.charAt(k);
                        if (c == '/') {
                            Character next = U6.i.G0(k + 1, text);
                            if (next != null && next == '*') {
                                inComment = true;
                                continue;
                            }
                            Character prev = U6.i.G0(k - 1, text);
                            if (prev != null && prev == '*') {
                                // end of comment encountered
                                inComment = false;
                            }
                            continue;
                        }
                        if (inComment) {
                            continue;
                        }
                        if (c == '{') {
                            // an opening brace after the last '}' -> we're inside a block
                            return false;
                        }
                        // A comma starts a new selector in a list, so anything typed before it no
                        // longer counts.
                        if (c == ',') {
                            onlyWhitespaceSinceClose = true;
                            continue;
                        }
                        if (!ComposeHelpers.isWhitespaceOrSpace(c)) {
                            onlyWhitespaceSinceClose = false;
                        }
                    }
                    // only allow if there is only whitespace and comments since the last '}' or ','
                    return !inComment && onlyWhitespaceSinceClose;
                }
            }
            case 3: {
                // Looks back for the nearest '{' or ';' at which TextUtils2.isWordStart is false
                // and skips those where it is true; reaching index 0, or a -1 from U6.i.P0, means
                // no trigger.
                int pos = caret;
                while (true) {
                    // pos is tested for 0 before P0 runs, so the search never starts at -1.
                    if (pos == 0) {
                        pos = -1;
                        break;
                    }
                    pos = U6.i.P0(text, new char[]{'{', ';'}, pos - 1, false);
                    if (pos == -1) break;
                    if (!TextUtils2.isWordStart(text, pos)) {
                        break;
                    }
                }
                if (pos == -1) return false;
                boolean inComment = false;
                // Between that delimiter and the caret only whitespace and comments may appear, so
                // the trigger fires on an empty declaration slot but not while a name is being
                // typed. Example: 'a {\n  |' gives true, and 'a { co|' returns false at 'c'.
                for (int i = pos + 1; i < caret; i++) {
                    char c = text.charAt(i);
                    if (c == '/') {
                        Character next = U6.i.G0(i + 1, text);
                        if (next != null && next == '*') {
                            inComment = true;
                        } else {
                            Character prev = U6.i.G0(i - 1, text);
                            if (prev != null && prev == '*') inComment = false;
                        }
                        continue;
                    }
                    if (!inComment && !ComposeHelpers.isWhitespaceOrSpace(c)) {
                        return false;
                    }
                }
                // A comment still open at the caret suppresses the trigger.
                return !inComment;
            }
            case 4: {
                // The nearest non-whitespace character before the caret must be a single ':'.
                int pos = caret - 1;
                // With the caret at 0 there is nothing before it and the result is false.
                if (pos != -1) {
                    // All characters between i and the caret are whitespace, so i + 1 can be the
                    // caret itself, and the next check then reads text after the caret.
                    int i = TextUtils2.findNonWhitespaceBefore(text, pos); // ':'
                    char charc = text.charAt(i);
                    if (charc == ':') {
                        int c1 = i - 1;
                        // A ':' just before this one makes '::', which the pseudo-element kind
                        // handles instead.
                        Character prev = U6.i.G0(c1, text);
                        if (prev == null || prev != ':') {
                            // Ensure the char immediately after ':' is not a ':' (pseudo-element)
                            Character next = U6.i.G0(i + 1, text);
                            if (next != null && next == ':') return false;

                            // Only colons inside a CssMeta.SELECTOR span count; anywhere else the
                            // method falls through to false.
                            if (IndentUtils.hasScopeAt(text, CssMeta.SELECTOR, i)) {
                                // c1 < 0 means the colon sits at index 0 with no element name
                                // before it.
                                if (c1 < 0) return false;

                                // search backwards for whitespace or word boundary
                                // find start of token
                                int wordEnd = TextUtils2.findNonWhitespaceBefore(text, c1);
                                int wordStart = TextUtils2.findNonWordBefore(text, wordEnd);
                                // The word is lower-cased with Locale.US so that the lookup of
                                // element names does not depend on the device locale. Example:
                                // 'A:|' reads 'A', looks up 'a', and triggers only if an element
                                // named 'a' is listed.
                                String word = U6.i.c1(text.textInRange(wordStart, wordEnd + 1)).toString();
                                String element = word.toLowerCase(Locale.US);
                                // A null element list means no names are known, and the trigger
                                // stays off.
                                if (InvokeLowDirectState.elements != null) {
                                    for (HtmlElement e : InvokeLowDirectState.elements) {
                                        if (e.name.equals(element)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
            // Mirrors the pseudo-class case but requires two colons: i is the second one and c1
            // the first.
            case 5: {
                // The nearest non-whitespace characters before the caret must be '::'.
                int pos = caret - 1;
                if (pos != -1) {
                    int i = TextUtils2.findNonWhitespaceBefore(text, pos); // second ':'
                    // we found a single ':' now ensure the previous char is also ':'
                    char charc = text.charAt(i);
                    if (charc == ':') {
                        int c1 = i - 1;
                        Character prev = U6.i.G0(c1, text);
                        if (prev != null && prev == ':') {
                            if (IndentUtils.hasScopeAt(text, CssMeta.SELECTOR, i)) {
                                // beforeDouble is the last index before '::'; example: 'p::|'
                                // gives i = 2, c1 = 1, beforeDouble = 0 and the word 'p'.
                                int beforeDouble = c1 - 1;
                                if (beforeDouble < 0) return false;
                                // search backwards for whitespace or word boundary
                                // find start of token
                                int wordEnd = TextUtils2.findNonWhitespaceBefore(text, beforeDouble);
                                int wordStart = TextUtils2.findNonWordBefore(text, wordEnd);
                                String word = U6.i.c1(text.textInRange(wordStart, wordEnd + 1)).toString();
                                String element = word.toLowerCase(Locale.US);
                                if (InvokeLowDirectState.elements != null) {
                                    for (HtmlElement e : InvokeLowDirectState.elements) {
                                        if (e.name.equals(element)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
            // Value kind: the character before the caret must be whitespace, only whitespace may
            // lie between the caret and a ':', and the last non-whitespace before that ':' must be
            // inside a CssMeta.PROPERTY_NAME span.
            default: {
                int pos = caret - 1;

                // Example: 'color: |' passes the space, stops at ':' at index 5 and checks index
                // 4; 'color:|' fails at once, because ':' itself comes just before the caret. At
                // caret 0 pos starts at -1, and the result is false.
                Character curr = U6.i.G0(pos, text);
                if (curr != null && !ComposeHelpers.isWhitespaceOrSpace(curr)) {
                    return false;
                }
                while (pos > -1) {
                    char c = text.charAt(pos);
                    if (c == ':') {
                        break;
                    }
                    if (!ComposeHelpers.isWhitespaceOrSpace(c)) {
                        return false;
                    }
                    pos--;
                }
                if (pos == -1) {
                    return false;
                }
                // the property name is the first non-whitespace character before the ':'
                pos--;
                while (pos > -1) {
                    char c = text.charAt(pos);
                    if (!ComposeHelpers.isWhitespaceOrSpace(c)) {
                        return IndentUtils.hasScopeAt(text, CssMeta.PROPERTY_NAME, pos);
                    }
                    pos--;
                }
                return false;
            }
        }
    }

    /**
     * Kinds that need a Context take it from the renderer View that EditorUtils.findRenderer finds
     * for the text; with no View, or a View without a Context, they give EmptyList.f.
     */
    @Override
    public List findCompletions(SpannedText text, int caret) {
        switch (kind) {
            case 0: {
                View owner = EditorUtils.findRenderer(text);
                if (owner == null) {
                    return EmptyList.f;
                }
                Context context = owner.getContext();

                if (context != null) {
                    try {
                        // Opens the index database on each call and reads every at_rules row
                        // sorted by name, one CssAtRule per row; a null name or desc throws from
                        // requireNonNull.
                        SQLiteDatabase db = ComposeUiHelpers.openIndexDatabase(context);
                        Cursor cursor = db.query("at_rules",
                                null,
                                null, null,
                                null, null,
                                "name ASC");
                        ArrayList<CompletionFilter> completions;
                        try {
                            completions = new ArrayList<>();
                            int colName = cursor.getColumnIndex("name");
                            int colDesc = cursor.getColumnIndex("desc");
                            while (cursor.moveToNext()) {
                                String name = cursor.getString(colName);
                                String descr = cursor.getString(colDesc);
                                Objects.requireNonNull(name);
                                Objects.requireNonNull(descr);
                                completions.add(new CssAtRule(name, descr));
                            }
                        } catch (Throwable p) {
                            ComposeUiHelpers.closeWithSuppressed(cursor, p);
                            throw p;
                        }
                        ComposeUiHelpers.closeWithSuppressed(cursor, null);
                        return completions;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                return EmptyList.f;
            }

            case 1:
                // Attributes and elements are InvokeLowDirectState's shared lists, returned as
                // they are with no filtering by the caret.
                return InvokeLowDirectState.attributes;

            case 2:
                return InvokeLowDirectState.elements;

            case 3: {
                View view = EditorUtils.findRenderer(text);
                return view != null && view.getContext() != null ? ComposeUiHelpers.loadPropertyEntries(view.getContext()) : EmptyList.f;
            }

            // Same steps as the at-rule case, reading pseudo_classes into CssPseudoClass entries.
            case 4: {
                View owner = EditorUtils.findRenderer(text);
                if (owner == null) {
                    return EmptyList.f;
                }
                Context context = owner.getContext();

                if (context != null) {
                    try {
                        SQLiteDatabase db = ComposeUiHelpers.openIndexDatabase(context);
                        Cursor cursor = db.query("pseudo_classes",
                                null,
                                null, null,
                                null, null,
                                "name ASC");
                        ArrayList<CompletionFilter> completions;
                        try {
                            completions = new ArrayList<>();
                            int colName = cursor.getColumnIndex("name");
                            int colDesc = cursor.getColumnIndex("desc");
                            while (cursor.moveToNext()) {
                                String name = cursor.getString(colName);
                                String descr = cursor.getString(colDesc);
                                Objects.requireNonNull(name);
                                Objects.requireNonNull(descr);
                                completions.add(new CssPseudoClass(name, descr));
                            }
                        } catch (Throwable p) {
                            ComposeUiHelpers.closeWithSuppressed(cursor, p);
                            throw p;
                        }
                        ComposeUiHelpers.closeWithSuppressed(cursor, null);
                        return completions;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                return EmptyList.f;
            }

            // Same steps as the at-rule case, reading pseudo_elements into CssPseudoElement
            // entries.
            case 5: {
                View owner = EditorUtils.findRenderer(text);
                if (owner == null) {
                    return EmptyList.f;
                }
                Context context = owner.getContext();

                if (context != null) {
                    try {
                        SQLiteDatabase db = ComposeUiHelpers.openIndexDatabase(context);
                        Cursor cursor = db.query("pseudo_elements",
                                null,
                                null, null,
                                null, null,
                                "name ASC");
                        ArrayList<CompletionFilter> completions;
                        try {
                            completions = new ArrayList<>();
                            int colName = cursor.getColumnIndex("name");
                            int colDesc = cursor.getColumnIndex("desc");
                            while (cursor.moveToNext()) {
                                String name = cursor.getString(colName);
                                String descr = cursor.getString(colDesc);
                                Objects.requireNonNull(name);
                                Objects.requireNonNull(descr);
                                completions.add(new CssPseudoElement(name, descr));
                            }
                        } catch (Throwable p) {
                            ComposeUiHelpers.closeWithSuppressed(cursor, p);
                            throw p;
                        }
                        ComposeUiHelpers.closeWithSuppressed(cursor, null);
                        return completions;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                return EmptyList.f;
            }

            default: {
                View owner = EditorUtils.findRenderer(text);
                if (owner == null) {
                    return EmptyList.f;
                }
                Context context = owner.getContext();

                if (context != null) {
                    // The value kind first needs the property name before the caret; when there is
                    // none it offers nothing.
                    String name = findNameBefore(text, caret);
                    if (name != null) {
                        List<CssValue> values;
                        try {
                            SQLiteDatabase db = ComposeUiHelpers.openIndexDatabase(context);
                            // Every property is loaded so that each value row's property column
                            // can be resolved to its CssProperty.
                            List<CssProperty> properties = ComposeUiHelpers.loadPropertyEntries(context);
                            // The table name is quoted because VALUES is an SQL keyword.
                            Cursor cursor = db.query("'values'",
                                    null,
                                    null, null,
                                    null, null,
                                    "name ASC");
                            try {
                                ArrayList<CssValue> completions = new ArrayList<>();
                                values = completions;
                                int colName = cursor.getColumnIndex("name");
                                int colDesc = cursor.getColumnIndex("desc");
                                int colProperty = cursor.getColumnIndex("property");
                                while (cursor.moveToNext()) {
                                    String valueName = cursor.getString(colName);
                                    String descr = cursor.getString(colDesc);
                                    String propertyName = cursor.getString(colProperty);
                                    Objects.requireNonNull(valueName);
                                    Objects.requireNonNull(descr);
                                    CssProperty property = null;
                                    for (CssProperty candidate : properties) {
                                        if (candidate.name.equals(propertyName)) {
                                            property = candidate;
                                            break;
                                        }
                                    }
                                    // A value row that names an unknown property throws here, and
                                    // the catch then replaces the whole values list with
                                    // EmptyList.f.
                                    Objects.requireNonNull(property);
                                    completions.add(new CssValue(valueName, descr, property));
                                }
                            } catch (Throwable p) {
                                ComposeUiHelpers.closeWithSuppressed(cursor, p);
                                throw p;
                            }
                            ComposeUiHelpers.closeWithSuppressed(cursor, null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            values = EmptyList.f;
                        }
                        // Keeps, in table order, only the values whose property name equals name.
                        Iterable<CssValue> source = values;
                        List<CssValue> matching = new ArrayList<>();
                        for (CssValue value : source) {
                            if (value.property.name.equals(name)) {
                                matching.add(value);
                            }
                        }
                        // hasColor is set when U6.i.B0(value.name, "color", false) holds for any
                        // kept value.
                        boolean hasColor = false;
                        for (CssValue value : matching) {
                            if (U6.i.B0(value.name, "color", false)) {
                                hasColor = true;
                                break;
                            }
                        }
                        if (hasColor) {
                            // color values are replaced by the named colors
                            source = matching;
                            matching = new ArrayList<>();
                            for (CssValue value : source) {
                                if (!U6.i.B0(value.name, "color", false)) {
                                    matching.add(value);
                                }
                            }

                            try {
                                SQLiteDatabase database = ComposeUiHelpers.openIndexDatabase(context);
                                Cursor cursor = database.query("'colors'",
                                        null,
                                        null, null,
                                        null, null,
                                        "name ASC");
                                ArrayList<CompletionFilter> completions;
                                try {
                                    completions = new ArrayList<>();
                                    int colName = cursor.getColumnIndex("name");
                                    int colHex = cursor.getColumnIndex("value");
                                    while (cursor.moveToNext()) {
                                        String valueName = cursor.getString(colName);
                                        // The hex text is parsed into a long and narrowed to int,
                                        // which keeps the low 32 bits: 'ff0000' becomes 16711680,
                                        // and 'ffff0000' becomes 4294901760 and then -65536.
                                        int value = (int) Long.parseLong(cursor.getString(colHex), 16);
                                        Objects.requireNonNull(valueName);
                                        completions.add(new CssColor(valueName, value));
                                    }
                                } catch (Throwable p) {
                                    ComposeUiHelpers.closeWithSuppressed(cursor, p);
                                    throw p;
                                }
                                ComposeUiHelpers.closeWithSuppressed(cursor, null);
                                List<CompletionFilter> list = completions;
                                // The remaining values and the colour entries are combined by
                                // y6.n_2.S, and that result is returned.
                                return y6.n_2.S(matching, list);
                            } catch (Exception ex) {
                                // If the colors table cannot be read, the stack trace is printed
                                // and matching is returned; it no longer holds the colour-named
                                // values.
                                ex.printStackTrace();
                            }
                        }

                        return matching;
                    } else {
                        return EmptyList.f;
                    }
                }
                return EmptyList.f;
            }
        }
    }

    /**
     * Returns the CSS property name that the caret belongs to, or null. Off the owner thread it
     * passes text and caret in a CssTextCall to ThreadAssert.runOnOwnerThread and returns that
     * result instead. On the owner thread, a PROPERTY_NAME span at the caret gives the name
     * directly; otherwise the method looks back for a ':' on the caret's line and uses the span at
     * the end of the name before it.
     */
    public static String findNameBefore(SpannedText text, int caret) {
        if (!ThreadAssert.isOwnerThread()) return (String) ThreadAssert.runOnOwnerThread(new CssTextCall(text, caret, 0));
        LayoutItem nameSpan = IndentUtils.findScopeSpan(text, CssMeta.PROPERTY_NAME, caret, caret);
        if (nameSpan != null) {
            return U6.i.c1(text.textInRange(nameSpan.getStart(), nameSpan.getEnd())).toString();
        }

        // idx is clamped to 0 for the line lookup only; the ':' search still starts at idx.
        int idx = caret - 1;
        int lineStart = TextLinesKt.lineStartOf(idx < 0 ? 0 : idx, text);

        // If a ';' is nearer than any ':', the search finds the ';' and the method returns null.
        int colon = U6.i.P0(text, new char[]{':', ';'}, idx, false);
        Character at = U6.i.G0(colon, text);
        if (at == null || at != ':') {
            return null;
        }

        int name = colon - 1;
        // The colon must be on the caret's line and have at least one character before it.
        if (name < 0 || colon < lineStart) {
            return null;
        }
        // nameIdx is one past the last non-whitespace before the colon. Example: in '  color :
        // red|' the colon is at 8 and index 7 is a space; the last non-whitespace is 'r' at 6, so
        // nameIdx is 7, the end of 'color'.
        int nameIdx = TextUtils2.findNonWhitespaceBefore(text, name) + 1;
        nameSpan = IndentUtils.findScopeSpan(text, CssMeta.PROPERTY_NAME, nameIdx, nameIdx);
        if (nameSpan != null) {
            return U6.i.c1(text.textInRange(nameSpan.getStart(), nameSpan.getEnd())).toString();
        }
        return null;
    }
}
