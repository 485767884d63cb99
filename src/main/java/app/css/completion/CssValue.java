/*
 * Completion candidate for a value tied to a CssProperty. It inserts its bare name and matches and
 * renders the same way as the other candidates, and it carries the owning property as a third
 * field. That property takes part in equals, hashCode and toString, so the same name and
 * description under two different properties are two distinct candidates.
 */
package app.css.completion;

import app.editor.EditorSettingsKt;

import app.filemanager.util.FileManagerUtils;

import app.indent.TextUtils2;

import app.text2.EditableSpannable;

import markdown.CompletionFilter;

public final class CssValue implements CompletionFilter {
    public final String name;
    public final String description;
    public final CssProperty property;

    public CssValue(String name, String description, CssProperty property) {
        this.name = name;
        this.description = description;
        this.property = property;
    }

    @Override
    public final void applyTo(EditableSpannable editableSpannable, int position) {
        M6.k_2.f("text", editableSpannable);
        // Only the value's own name is inserted; no property name or colon is added here.
        editableSpannable.insert(position, this.name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CssValue)) {
            return false;
        }
        CssValue cssValue = (CssValue) obj;
        return M6.k_2.a(this.name, cssValue.name) && M6.k_2.a(this.description, cssValue.description) && M6.k_2.a(this.property, cssValue.property);
    }

    @Override
    public final int hashCode() {
        // property must be non-null, because its hashCode is called directly. name and description
        // are first folded by h2.a_2.p, starting from name.hashCode() × 31.
        return this.property.hashCode() + h2.a_2.p(this.name.hashCode() * 31, 31, this.description);
    }

    @Override
    public final boolean matches(String str) {
        return TextUtils2.fuzzyMatch(this.name, str);
    }

    @Override
    public final void onCommit(V.p_2 composer) {
        composer.R(1848745272);
        FileManagerUtils.CompletionEntry(null, EditorSettingsKt.toDisplayText(this.name), this.description, composer, 0);
        composer.p(false);
    }

    @Override
    public final String toString() {
        // The property appears through its own toString: name "red" and description "d" give
        // "CSSValue(name=red, description=d, property=" followed by the property's string and ")".
        return "CSSValue(name=" + this.name + ", description=" + this.description + ", property=" + this.property + ")";
    }
}
