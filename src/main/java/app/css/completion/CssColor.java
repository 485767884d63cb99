/*
 * Represents a named colour completion entry that holds the colour as an int, built by
 * CssTrigger's value kind from the colors table. It matches and inserts by name like CssAtRule.
 * onCommit shows a preview item made of a WindowPanel lambda, the name's label and a click action,
 * which is a DeferredAction over this entry and the local Context.
 */
package app.css.completion;

import editor.DeferredAction;

import app.ui2.WindowPanel;

import app.strings.ComposeErrors;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.indent.TextUtils2;

import app.settings.EditorSettingsKt;

import app.text2.EditableSpannable;

import markdown.CompletionFilter;

import V.Composer;

import L6.Function0;

import d0.ComposableLambdaKt;

import app.filemanager.util.FileManagerUtils;

public final class CssColor implements CompletionFilter {
    public final String name;
    /**
     * The int comes from narrowing the parsed hex text, so colours with a high top byte are
     * negative.
     */
    public final int value;

    public CssColor(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean matches(String query) {
        return TextUtils2.fuzzyMatch(name, query);
    }

    @Override
    public void applyTo(EditableSpannable text, int position) {
        text.insert(position, name);
    }

    @Override
    public void onCommit(V.p_2 composer) {
        composer.R(-1593961722);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
        d0.b_2 content = ComposableLambdaKt.c(748599919, new WindowPanel(11, this), composer);
        Q0.f label = EditorSettingsKt.toLabel(name);
        composer.R(1839890089);
        boolean changed = composer.f(this) | composer.h(context);
        Object composedContent = composer.G();
        // A new DeferredAction is built and stored with composer.b0 when changed is true or G()
        // returns V.l_2.a; otherwise the stored action is reused.
        if (changed || composedContent == V.l_2.a) {
            composedContent = new DeferredAction(this, 28, context);
            composer.b0(composedContent);
        }
        Function0 onClick = (Function0) composedContent;
        composer.p(false);
        FileManagerUtils.previewItem(content, label, onClick, composer, 6);
        composer.p(false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CssColor)) return false;

        String name = this.name;
        CssColor color = (CssColor) other;
        if (!name.equals(color.name)) return false;

        return this.value == color.value;
    }

    @Override
    public int hashCode() {
        // Example: a name hash of 1 and a value of 0xFF0000 give 31 + 16711680 = 16711711;
        // overflow wraps.
        int result = this.name.hashCode();
        return ((result * 31) + this.value);
    }

    @Override
    public String toString() {
        return ComposeErrors.finishWithInt(new StringBuilder("CSSColor(name=").append(this.name).append(", value="), this.value, ')');
    }
}
