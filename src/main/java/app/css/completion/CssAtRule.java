/*
 * Represents one at-rule completion entry that CssTrigger builds per at_rules row. matches
 * fuzzy-matches the name against the typed query, applyTo inserts the name at the given position,
 * and onCommit renders a description item from the name's label and the description.
 */
package app.css.completion;

import app.strings.ComposeErrors;

import app.indent.TextUtils2;

import app.text2.EditableSpannable;

import markdown.CompletionFilter;

import V.Composer;

import app.settings.EditorSettingsKt;

import app.filemanager.util.FileManagerUtils;

/**
 * A CSS at-rule completion entry.
 *
 * @property name the at-rule name.
 * @property description the at-rule description.
 */
public final class CssAtRule implements CompletionFilter {
    public final String name;
    public final String description;

    public CssAtRule(String name, String description) {
        this.name = name;
        this.description = description;
    }

    @Override
    public boolean matches(String query) {
        return TextUtils2.fuzzyMatch(name, query);
    }

    /**
     * Only the name is inserted, with no trailing space or braces.
     */
    @Override
    public void applyTo(EditableSpannable text, int position) {
        text.insert(position, name);
    }

    @Override
    public void onCommit(V.p_2 composer) {
        composer.R(-440301476);
        FileManagerUtils.descriptionItem(null, EditorSettingsKt.toLabel(name), description, composer, 0);
        composer.p(false);
    }

    /**
     * Entries are equal when they are both CssAtRule and both name and description match, so two
     * identical rows read from the table compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CssAtRule)) return false;

        String name = this.name;
        CssAtRule atRule = (CssAtRule) other;
        if (!name.equals(atRule.name)) return false;

        return this.description.equals(atRule.description);
    }

    /**
     * Kept consistent with equals; example: a name hash of 1 and a description hash of 2 give 1 *
     * 31 + 2 = 33.
     */
    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        return result * 31 + this.description.hashCode();
    }

    @Override
    public String toString() {
        return ComposeErrors.finishWithString(new StringBuilder("CSSAtRule(name=").append(this.name).append(", description="), this.description, ')');
    }
}
