/*
 * Theme span whose apply writes the theme's mStartOffset value into the style color. When attached
 * it hands a DeferredAction with code 9 to runSilently. When the text is cleared it runs SpanTask
 * 0, which stores new CursorSettings for the text. Equality defers to M6.k_2.a on the two themes,
 * and hashCode to the theme's own hash.
 */
package app.richtext;

import app.style.TextStyle;
import app.text.EditorContext;
import app.text2.EditableSpanned;
import app.text2.SpannedText;
import app.theme.Theme;
import app.ui.support.ComposeHelpers;
import editor.DeferredAction;

public final class FirstThemeSpan extends AbstractThemeSpan implements StyleApplier, SpanTag2, SpanListener2, ContentSingletons {
    public final Theme theme;

    public FirstThemeSpan(Theme theme) {
        this.theme = theme;
    }

    /**
     * Fixed negative kind constant, unlike the positive value SecondThemeSpan returns.
     */
    public int getKind() {
        return -131065;
    }

    public void markAttached(EditableSpanned text, boolean spanSource) {
    }

    public void adjustForEdit(EditableSpanned text, AbstractSpan span, int attr, int mem00, int mem01, boolean hasSelection) {
        M6.k_2.f("span", span);
    }

    public void applyChanges(EditableSpanned text, boolean resultState) {
    }

    /**
     * SpanTask id 0 makes a new CursorSettings and stores it for this text through
     * CursorSettingsStore, all inside runSilently.
     */
    public void onClear(EditableSpanned text) {
        text.runSilently((kotlin.jvm.functions.Function0) new SpanTask(text, 0));
    }

    public void adjustForReplace(
            EditableSpanned text, AbstractSpan span,
            int attr, int mem00, int mem01, int mem02, int mem03, int mem04, boolean hasSelection) {
        M6.k_2.f("span", span);
        ComposeHelpers.checkSpanText(text, span);
    }

    public void apply(EditorContext context, SpannedText text, TextStyle style) {
        M6.k_2.f("context", context);
        M6.k_2.f("text", text);
        // getTheme returns the theme field, so this reads the color source given to the
        // constructor.
        style.color = this.getTheme().mStartOffset;
    }

    public void onSpanInserted(EditableSpanned text, AbstractSpan span, int start, int end, int mem02, boolean hasSelection) {
        M6.k_2.f("span", span);
    }

    /**
     * Unlike BidiSpan, which uses code 8 and then throws, this only schedules code 9 and lets the
     * attach go through.
     */
    public void onAttach(EditableSpanned text, int start, int end, int mem02, boolean hasSelection) {
        text.runSilently(new DeferredAction(text, this, 9));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirstThemeSpan)) {
            return false;
        }
        FirstThemeSpan that = (FirstThemeSpan) other;
        return M6.k_2.a(this.theme, that.theme);
    }

    /**
     * A null theme makes hashCode throw NullPointerException, since theme.hashCode is called
     * directly.
     */
    public int hashCode() {
        return this.theme.hashCode();
    }

    public Theme getTheme() {
        return this.theme;
    }

    public String toString() {
        return "FirstThemeSpan(theme=" + this.theme + ")";
    }
}
