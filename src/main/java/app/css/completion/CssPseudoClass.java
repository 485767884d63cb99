/*
 * Completion candidate with a name and a description, shaped like CssProperty except that
 * accepting it inserts the bare name. Matching goes through TextUtils2.fuzzyMatch with the stored
 * name first and the typed text second. The list entry pairs the display form of the name with the
 * description.
 */
package app.css.completion;

import app.editor.EditorSettingsKt;

import app.filemanager.util.FileManagerUtils;

import app.indent.TextUtils2;

import app.text.ComposeErrors;

import app.text2.EditableSpannable;

import markdown.CompletionFilter;

public final class CssPseudoClass implements CompletionFilter {
    public final String name;
    public final String description;

    public CssPseudoClass(String name, String description) {
        this.name = name;
        this.description = description;
    }

    @Override
    public final void applyTo(EditableSpannable editableSpannable, int position) {
        M6.k_2.f("text", editableSpannable);
        // No suffix is added: name ":hover" at position 4 inserts exactly those six characters at
        // offset 4.
        editableSpannable.insert(position, this.name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CssPseudoClass)) {
            return false;
        }
        CssPseudoClass cssPseudoClass = (CssPseudoClass) obj;
        return M6.k_2.a(this.name, cssPseudoClass.name) && M6.k_2.a(this.description, cssPseudoClass.description);
    }

    @Override
    public final int hashCode() {
        // Same 31-based mix as CssProperty, over name then description; a null in either field
        // makes this throw NullPointerException.
        return this.description.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final boolean matches(String str) {
        return TextUtils2.fuzzyMatch(this.name, str);
    }

    @Override
    public final void onCommit(V.p_2 composer) {
        composer.R(-1719560977);
        FileManagerUtils.CompletionEntry(null, EditorSettingsKt.toDisplayText(this.name), this.description, composer, 0);
        composer.p(false);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CSSPseudoClass(name=");
        sb.append(this.name);
        sb.append(", description=");
        // The builder already holds "CSSPseudoClass(name=" + name + ", description=".
        // ComposeErrors.closeWith receives it with the description and ')' to produce the result.
        return ComposeErrors.closeWith(sb, this.description, ')');
    }
}
