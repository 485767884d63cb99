package app.theme;

import app.indent.SelectableStyle;
import app.indent.Style;
import app.style.Color;
import config.ScheduleConfig;
import java.util.ArrayList;

/**
 * The editor theme a text is painted with (EditorContext.theme, the theme spans): its text colour and the
 * colour of a matched delimiter pair (OpeningMarker, ClosingMarker), as ARGB; the caret and selection
 * colours (the cursor settings FirstThemeSpan sets) and the style rules its tokens' scopes get
 * (TextMateSpan).
 */
public final class Theme {
    /** The scopes each app theme token colours (colors.EditorTheme.accents, in ThemeColorToken order). */
    public static final String[] TOKEN_SCOPES = {
            "keyword, storage, constant.language, support.constant",
            "string, string.quoted, constant.character.escape",
            "constant.numeric, keyword.other.unit, constant.other.color",
            "comment",
            "entity.name.tag, punctuation.definition.tag",
            "entity.other.attribute-name",
            "support.type.property-name",
            "entity.name.function, support.function",
            "variable",
            "keyword.operator, punctuation.separator, punctuation.terminator, punctuation.accessor"};

    /** The text colour (FirstThemeSpan). */
    public final int mStartOffset;
    /** The colour of the delimiter that matches the one at the cursor. */
    public final int delimiterHighlight;
    public final int caret;
    public final int selection;
    public final StyleRules styleRules;

    public Theme(int textColor, int delimiterHighlight) {
        this(textColor, delimiterHighlight, textColor, delimiterHighlight, new StyleRules(new ArrayList<SelectableStyle>()));
    }

    public Theme(int textColor, int delimiterHighlight, int caret, int selection, StyleRules styleRules) {
        this.mStartOffset = textColor;
        this.delimiterHighlight = delimiterHighlight;
        this.caret = caret;
        this.selection = selection;
        this.styleRules = styleRules;
    }

    /** The editor theme of an app theme's editor colours: one style rule per token accent. */
    public static Theme of(colors.EditorTheme colors) {
        ArrayList<SelectableStyle> rules = new ArrayList<>();
        for (int i = 0; i < colors.accents.length && i < TOKEN_SCOPES.length; i++) {
            // Comments are set in italics, keywords in bold.
            rules.add(new SelectableStyle(ScheduleConfig.selectorOf(TOKEN_SCOPES[i]), new Style(i == 0, i == 3, false, false, new Color((int) colors.accents[i]), null)));
        }
        return new Theme((int) colors.foreground, (int) colors.accents[0], (int) colors.caret, (int) colors.selection, new StyleRules(rules));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Theme)) {
            return false;
        }
        Theme that = (Theme) other;
        return this.mStartOffset == that.mStartOffset && this.delimiterHighlight == that.delimiterHighlight && this.caret == that.caret
                && this.selection == that.selection && this.styleRules.rules.equals(that.styleRules.rules);
    }

    @Override
    public int hashCode() {
        return (this.mStartOffset * 31 + this.caret) * 31 + this.styleRules.rules.hashCode();
    }
}
