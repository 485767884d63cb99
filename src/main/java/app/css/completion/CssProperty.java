/*
 * Completion candidate that carries a name and a description. matches hands the name to
 * TextUtils2.fuzzyMatch, and onCommit draws a FileManagerUtils.CompletionEntry from the display
 * form of the name and the description. applyTo writes the name plus ": " into the edited text.
 * equals, hashCode and toString all cover just the two fields, so two instances with the same
 * strings are interchangeable in sets and maps.
 */
package app.css.completion;

import app.editor.EditorSettingsKt;

import app.filemanager.util.FileManagerUtils;

import app.indent.TextUtils2;

import app.text.ComposeErrors;

import app.text2.EditableSpannable;

import markdown.CompletionFilter;

public final class CssProperty implements CompletionFilter {
    public final String name;
    public final String description;

    public CssProperty(String name, String description) {
        this.name = name;
        this.description = description;
    }

    @Override
    public final void applyTo(EditableSpannable editableSpannable, int position) {
        M6.k_2.f("text", editableSpannable);
        // The suffix is part of the insertion: name "color" at position 10 inserts the seven
        // characters "color: " starting at offset 10.
        editableSpannable.insert(position, this.name.concat(": "));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CssProperty)) {
            return false;
        }
        CssProperty cssProperty = (CssProperty) obj;
        return M6.k_2.a(this.name, cssProperty.name) && M6.k_2.a(this.description, cssProperty.description);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null, because hashCode is called on each. The result is 31 × the
        // name's hash plus the description's hash, and int overflow wraps silently.
        return this.description.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final boolean matches(String str) {
        return TextUtils2.fuzzyMatch(this.name, str);
    }

    @Override
    public final void onCommit(V.p_2 composer) {
        composer.R(2086368598);
        FileManagerUtils.CompletionEntry(null, EditorSettingsKt.toDisplayText(this.name), this.description, composer, 0);
        composer.p(false);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CSSProperty(name=");
        sb.append(this.name);
        sb.append(", description=");
        return ComposeErrors.closeWith(sb, this.description, ')');
    }
}
