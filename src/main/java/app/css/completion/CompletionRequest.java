package app.css.completion;

import android.net.Uri;

import app.html.ClosingTagInserter;
import app.html.HtmlRuleSet;
import app.html.IndentRules;
import app.html.QuotePairs;
import app.indent.IndentRule;
import app.text2.EditableSpannable;
import app.ui.support.ComposeHelpers;
import app.textmate.LanguageHighlights;

import java.util.Collections;
import java.util.List;

import markdown.AutoCompletionEngine;
import markdown.DelimiterProcessor;

import com.daltalin.core.AppContextWrapper;

/**
 * Immutable holder; the four values are stored as given, with no null checks.
 */
public final class CompletionRequest {
    public final AppContextWrapper context;
    public final Uri uri;
    public final EditableSpannable text;
    public final int flags;

    public CompletionRequest(AppContextWrapper context, Uri uri, EditableSpannable text, int flags) {
        this.context = context;
        this.uri = uri;
        this.text = text;
        this.flags = flags;
    }

    /** The languages of kinds 0 to 3 (their preferences are com.daltalin.lang.<name>.pref.*) and their default indent sizes. */
    public static final String[] LANGUAGES = {"css", "html", "javascript", "php"};
    public static final int[] DEFAULT_INDENTS = {2, 2, 4, 4};

    /**
     * The editor effects of the document's language, drawn by its editor window for each plugin that opened the uri
     * (z0.ComposeUtils.EditorTextEffects' arguments, per kind): the indent rules, the base indent of the language's
     * indent settings, its completion engine, and its bracket/quote pairs (and closing tags for HTML).
     */
    public final void Content(V.p_2 composer, int changed) {
        composer.R(-1108419473);
        int kind = this.flags;
        EditableSpannable text = this.text;
        // Highlighting (z0.ComposeUtils.EditorTextEffects' rules, onRender, renderEnabled): the grammar spans set
        // over the text with the indent rules, and the renderer effect when onRender is given.
        List rules = Collections.emptyList();
        List indentRules;
        AutoCompletionEngine completion = null;
        DelimiterProcessor pairs = null;
        switch (kind) {
            case 0:
                indentRules = Collections.singletonList(new IndentRule("css.indent.rule"));
                completion = CssMeta.triggers;
                pairs = BracketPairs.pairs;
                break;
            case 1:
                indentRules = IndentRules.indentRules;
                completion = HtmlRuleSet.rules;
                pairs = QuotePairs.quotes;
                break;
            case 2:
                indentRules = Collections.singletonList(new IndentRule("javascript.indent.rule"));
                break;
            case 3:
                indentRules = Collections.singletonList(new IndentRule("php.indent.rule"));
                break;
            default:
                indentRules = Collections.emptyList();
                break;
        }
        // The base indent: the language's indent size in spaces, or in tabs; plain text keeps four spaces.
        String baseIndent = "    ";
        boolean smartIndent = false;
        boolean highlighting = true;
        if (kind == 0) {
            // CSS: the first commit's own readers of its preferences (app.ui.support.ComposeHelpers).
            androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) (Object) composer;
            baseIndent = kotlin.text.StringsKt.repeat(ComposeHelpers.isTabsForIndentingEnabled(c, 0) ? "\t" : " ", ComposeHelpers.getIndentWidth(c, 0));
            smartIndent = ComposeHelpers.isAutoDeleteIndentEnabled(c, 0);
            if (!ComposeHelpers.isAutoCompletionEnabled(c, 0)) {
                completion = null;
            }
            highlighting = ComposeHelpers.isSyntaxHighlightingEnabled(c, 0);
        } else if (kind < LANGUAGES.length) {
            String prefix = "com.daltalin.lang." + LANGUAGES[kind] + ".pref.";
            int size = ((Number) settings.PreferenceStateKt.rememberPreference(prefix + "indent", DEFAULT_INDENTS[kind], composer, 0)).intValue();
            boolean tabs = (Boolean) settings.PreferenceStateKt.rememberPreference(prefix + "use_tabs_for_indenting", Boolean.FALSE, composer, 0);
            smartIndent = (Boolean) settings.PreferenceStateKt.rememberPreference(prefix + "auto_delete_indent", Boolean.TRUE, composer, 0);
            baseIndent = kotlin.text.StringsKt.repeat(tabs ? "\t" : " ", size);
            if (completion != null && !(Boolean) settings.PreferenceStateKt.rememberPreference(prefix + "auto_completion", Boolean.TRUE, composer, 0)) {
                completion = null;
            }
            highlighting = (Boolean) settings.PreferenceStateKt.rememberPreference(prefix + "syntax_highlighting", Boolean.TRUE, composer, 0);
        }
        // The effects themselves (indent rules, the renderer with the app theme's editor colours and, while the
        // language's highlighting switch is on, its tokens' styles (app.textmate.LanguageHighlights; plain text: the
        // text colour only), the base indent, the completion engine) are z0's EditorTextEffects.
        z0.ComposeUtils.EditorTextEffects(this.context, text, rules, (L6.c_2) (Object) LanguageHighlights.onRender(this.context, kind), highlighting, indentRules, baseIndent, true, smartIndent, completion, composer, 0, 0);
        // The pairs (and HTML's closing tags) are set over the text once.
        Object attached = composer.G();
        if (attached == V.l_2.a) {
            if (pairs != null) {
                text.setSpanOverAll(pairs, 0);
            }
            if (kind == 1) {
                text.setSpanOverAll(ClosingTagInserter.instance, 0);
            }
            composer.b0(Boolean.TRUE);
        }
        composer.p(false);
    }
}
