package shims;

import it.unimi.dsi.fastutil.HashCommon;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

/**
 * R8 helpers of the lang folders that exist in no library (outlined code, inlined library constructors).
 */
public final class LangShims {
    private LangShims() {
    }

    // p7.b_2.d: kotlin's createListBuilder(), typed as the builder's public base class
    public static kotlin.collections.AbstractMutableList newListBuilder() {
        return (kotlin.collections.AbstractMutableList) kotlin.collections.CollectionsKt.createListBuilder();
    }

    // List.add on that builder (the name map reads no JDK class, so the inherited add is called from here)
    public static boolean add(java.util.List list, Object element) {
        return list.add(element);
    }

    // hash.HashCodes.combine, hashing.Hashes.mix: one step of a data class's hashCode
    public static int hashStep(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }

    // format.ComposeErrors.appendStringAndChar: the tail of a data class's toString
    public static String appendClosing(StringBuilder builder, String value, char closing) {
        return builder.append(value).append(closing).toString();
    }

    // utils.ConstraintUtils.until: kotlin's `from until to`, as a progression
    public static kotlin.ranges.IntProgression until(int from, int to) {
        return kotlin.ranges.RangesKt.until(from, to);
    }

    // text.Literal(text, 0): Regex.fromLiteral(text)
    public static kotlin.text.Regex literalRegex(String text, int unused) {
        return kotlin.text.Regex.Companion.fromLiteral(text);
    }

    // strings.ComposeErrors.concat: an outlined concatenation of three strings
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // hashing.InputEvent2.maxFill: fastutil HashCommon.maxFill with the default load factor folded in
    public static int maxFill(int tableSize) {
        return HashCommon.maxFill(tableSize, 0.75F);
    }

    // Writes to fastutil's protected table fields where R8 inlined Object2IntOpenHashMap(): the real
    // no-arg constructor has already set them to the same values (16 entries at 0.75), so nothing is left to do.
    public static void keepTableSize(Object2IntOpenHashMap map, int value) {
    }

    // the table size read back: fastutil's protected field n
    public static int tableSize(Object2IntOpenHashMap map) {
        try {
            java.lang.reflect.Field field = Object2IntOpenHashMap.class.getDeclaredField("n");
            field.setAccessible(true);
            return field.getInt(map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void keepKeys(Object2IntOpenHashMap map, Object[] keys) {
    }

    public static void keepValues(Object2IntOpenHashMap map, int[] values) {
    }

    // app.editor.EditorSettingsKt.toDisplayText: a completion item's name as the popup's label text
    public static androidx.compose.ui.text.AnnotatedString toDisplayText(String text) {
        return new androidx.compose.ui.text.AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }

    // ComposeContent kinds 8-11, the language settings rows: each language's stored indent size and switches
    // (the keys LanguageProvider and the preference setters use), observed in composition
    public static int htmlIndent(androidx.compose.runtime.Composer composer) { return indent(composer, "html", 2); }
    public static int javaScriptIndent(androidx.compose.runtime.Composer composer) { return indent(composer, "javascript", 4); }
    public static int phpIndent(androidx.compose.runtime.Composer composer) { return indent(composer, "php", 4); }
    public static boolean htmlTabs(androidx.compose.runtime.Composer composer) { return flag(composer, "html", "use_tabs_for_indenting", false); }
    public static boolean htmlAutoDeleteIndent(androidx.compose.runtime.Composer composer) { return flag(composer, "html", "auto_delete_indent", true); }
    public static boolean htmlHighlighting(androidx.compose.runtime.Composer composer) { return flag(composer, "html", "syntax_highlighting", true); }
    public static boolean javaScriptTabs(androidx.compose.runtime.Composer composer) { return flag(composer, "javascript", "use_tabs_for_indenting", false); }
    public static boolean javaScriptAutoDeleteIndent(androidx.compose.runtime.Composer composer) { return flag(composer, "javascript", "auto_delete_indent", true); }
    public static boolean javaScriptHighlighting(androidx.compose.runtime.Composer composer) { return flag(composer, "javascript", "syntax_highlighting", true); }
    public static boolean phpTabs(androidx.compose.runtime.Composer composer) { return flag(composer, "php", "use_tabs_for_indenting", false); }
    public static boolean phpAutoDeleteIndent(androidx.compose.runtime.Composer composer) { return flag(composer, "php", "auto_delete_indent", true); }
    public static boolean phpHighlighting(androidx.compose.runtime.Composer composer) { return flag(composer, "php", "syntax_highlighting", true); }

    static int indent(androidx.compose.runtime.Composer composer, String language, int def) {
        android.content.SharedPreferences preferences = shims.TerminalShims.rememberSharedPreferences(composer);
        return ((Number) shims.TerminalShims.rememberIntPreferenceState(preferences, "com.daltalin.lang." + language + ".pref.indent", def, composer).getValue()).intValue();
    }

    static boolean flag(androidx.compose.runtime.Composer composer, String language, String name, boolean def) {
        return (Boolean) shims.TerminalShims.getBooleanPreference(composer, "com.daltalin.lang." + language + ".pref." + name, def, composer);
    }

    // z0.ComposeUtils.setClickableSpan: the editor's after-edit watcher, its priority in the upper 16 bits of the flags
    public static void setClickableSpan(CharSequence text, int start, int end, int priority, kotlin.jvm.functions.Function2 callback) {
        app.measure.SpanUtilsKt.addSpanWatcher(text, start, end, priority << 16, callback);
    }

    // J2.g_2(1, block): R8's task wrapper that AutoCompleteTrigger hands to ThreadAssert.executor; it runs the block
    public static java.util.concurrent.FutureTask runTask(int kind, kotlin.jvm.functions.Function0 block) {
        return new java.util.concurrent.FutureTask(() -> block.invoke());
    }
}
