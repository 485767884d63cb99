/*
 * Defines how CSS source is styled for highlighting: which text style each kind of CSS token
 * receives, with a dark and a light preset. Most preset entries are taken from the shared palettes
 * Palette, ColorScheme2 and ThemePresets, and only a few styles are written inline. apply binds
 * styles to one or more scope names on a DimensionValue, which is how the theme's styles are
 * handed on. equals, hashCode and toString treat the theme as a plain value over its flag and its
 * 28 styles.
 */
package app.highlight.theme;

import app.ui.support.DimensionValue;

public final class CssTheme extends Theme {

    /**
     * Static initializers run in textual order, so this lookup exists before DARK and LIGHT are
     * built.
     */
    public static final ThemeLookup TYPE_INDEX = new ThemeLookup(2);
    /**
     * Arguments follow the constructor's parameter order exactly. Counting the flag as first, the
     * fourteenth, seventeenth and twenty-ninth entries (hexColor, important and url) are the
     * inline styles that only the dark preset has, and reordering any entry silently reassigns a
     * style. ColorScheme2.DARK.plainText is passed for ampersandSelector, attributeName,
     * className, function, idSelector, identifier, pseudoSelector, tagName and unicodeRange, so
     * all nine hold the same style object.
     */
    public static final CssTheme DARK = new CssTheme(
            true,
            ColorScheme2.DARK.plainText,
            Palette.DARK.keyword,
            ColorScheme2.DARK.plainText,
            Palette.DARK.badCharacter,
            Palette.DARK.bracesAndOperators.braces,
            Palette.DARK.bracesAndOperators.brackets,
            ColorScheme2.DARK.plainText,
            ThemePresets.DARK.punctuation.colon,
            Palette.DARK.bracesAndOperators.comma,
            ColorScheme2.DARK.comment,
            Palette.DARK.bracesAndOperators.dot,
            ColorScheme2.DARK.plainText,
            new TextStyle(false, false, 4283869429L, 0L, 0L, null, 59),
            ColorScheme2.DARK.plainText,
            ColorScheme2.DARK.plainText,
            new TextStyle(true, false, 4291792493L, 0L, 0L, null, 58),
            Palette.DARK.number,
            Palette.DARK.bracesAndOperators.operator,
            Palette.DARK.bracesAndOperators.parentheses,
            ColorScheme2.DARK.propertyName,
            ColorScheme2.DARK.propertyValue,
            ColorScheme2.DARK.plainText,
            Palette.DARK.bracesAndOperators.semicolon,
            Palette.DARK.strings.string,
            ColorScheme2.DARK.plainText,
            ColorScheme2.DARK.plainText,
            ColorScheme2.DARK.propertyValue,
            new TextStyle(false, false, 4284257023L, 0L, 0L, null, 59)
    );
    /**
     * Uses the same order as DARK but has no inline styles. hexColor takes plainText, important
     * reuses Palette.LIGHT.keyword (the same object as atKeyword), and url shares propertyValue
     * with unit.
     */
    public static final CssTheme LIGHT = new CssTheme(
            false,
            ColorScheme2.LIGHT.plainText,
            Palette.LIGHT.keyword,
            ColorScheme2.LIGHT.plainText,
            Palette.LIGHT.badCharacter,
            Palette.LIGHT.bracesAndOperators.braces,
            Palette.LIGHT.bracesAndOperators.brackets,
            ColorScheme2.LIGHT.plainText,
            ThemePresets.LIGHT.punctuation.colon,
            Palette.LIGHT.bracesAndOperators.comma,
            ColorScheme2.LIGHT.comment,
            Palette.LIGHT.bracesAndOperators.dot,
            ColorScheme2.LIGHT.plainText,
            ColorScheme2.LIGHT.plainText,
            ColorScheme2.LIGHT.plainText,
            ColorScheme2.LIGHT.plainText,
            Palette.LIGHT.keyword,
            Palette.LIGHT.number,
            Palette.LIGHT.bracesAndOperators.operator,
            Palette.LIGHT.bracesAndOperators.parentheses,
            ColorScheme2.LIGHT.propertyName,
            ColorScheme2.LIGHT.propertyValue,
            ColorScheme2.LIGHT.plainText,
            Palette.LIGHT.bracesAndOperators.semicolon,
            Palette.LIGHT.strings.string,
            ColorScheme2.LIGHT.plainText,
            ColorScheme2.LIGHT.plainText,
            ColorScheme2.LIGHT.propertyValue,
            ColorScheme2.LIGHT.propertyValue
    );
    /**
     * Distinguishes the presets. It is compared first in equals and seeds hashCode.
     */
    public final boolean dark;
    public final TextStyle ampersandSelector;
    public final TextStyle atKeyword;
    public final TextStyle attributeName;
    public final TextStyle badCharacter;
    public final TextStyle braces;
    public final TextStyle brackets;
    public final TextStyle className;
    public final TextStyle colon;
    public final TextStyle comma;
    public final TextStyle comment;
    public final TextStyle dot;
    public final TextStyle function;
    public final TextStyle hexColor;
    public final TextStyle idSelector;
    public final TextStyle identifier;
    public final TextStyle important;
    public final TextStyle number;
    public final TextStyle operationSign;
    public final TextStyle parenthesis;
    public final TextStyle propertyName;
    public final TextStyle propertyValue;
    public final TextStyle pseudoSelector;
    public final TextStyle semicolon;
    public final TextStyle string;
    public final TextStyle tagName;
    public final TextStyle unicodeRange;
    public final TextStyle unit;
    public final TextStyle url;

    /**
     * Stores each argument as given, with no null checks. equals and hashCode later dereference
     * every style, so a null passed here surfaces as a NullPointerException only when the theme is
     * compared or hashed.
     */
    public CssTheme(
            boolean dark,
            TextStyle ampersandSelector,
            TextStyle atKeyword,
            TextStyle attributeName,
            TextStyle badCharacter,
            TextStyle braces,
            TextStyle brackets,
            TextStyle className,
            TextStyle colon,
            TextStyle comma,
            TextStyle comment,
            TextStyle dot,
            TextStyle function,
            TextStyle hexColor,
            TextStyle idSelector,
            TextStyle identifier,
            TextStyle important,
            TextStyle number,
            TextStyle operationSign,
            TextStyle parenthesis,
            TextStyle propertyName,
            TextStyle propertyValue,
            TextStyle pseudoSelector,
            TextStyle semicolon,
            TextStyle string,
            TextStyle tagName,
            TextStyle unicodeRange,
            TextStyle unit,
            TextStyle url
    ) {
        this.dark = dark;
        this.ampersandSelector = ampersandSelector;
        this.atKeyword = atKeyword;
        this.attributeName = attributeName;
        this.badCharacter = badCharacter;
        this.braces = braces;
        this.brackets = brackets;
        this.className = className;
        this.colon = colon;
        this.comma = comma;
        this.comment = comment;
        this.dot = dot;
        this.function = function;
        this.hexColor = hexColor;
        this.idSelector = idSelector;
        this.identifier = identifier;
        this.important = important;
        this.number = number;
        this.operationSign = operationSign;
        this.parenthesis = parenthesis;
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
        this.pseudoSelector = pseudoSelector;
        this.semicolon = semicolon;
        this.string = string;
        this.tagName = tagName;
        this.unicodeRange = unicodeRange;
        this.unit = unit;
        this.url = url;
    }

    @Override
    public String getName() {
        // The name is a constant, so DARK and LIGHT report the same name and differ only in their
        // styles and flag.
        return "source.css";
    }

    @Override
    public void apply(DimensionValue dimensions) {
        // Each call binds one style to a scope name on the given DimensionValue. A style object
        // can end up bound more than once: unit holds the same object as propertyValue in both
        // presets, so it is added under both keyword.other.unit and meta.property-value.
        dimensions.addScope(this.atKeyword, "keyword.control.at-rule");
        dimensions.addScope(this.attributeName, "entity.other.attribute-name");
        dimensions.addScope(this.braces, ".bracket.curly");
        dimensions.addScope(this.brackets, ".bracket.square");
        dimensions.addScope(this.className, "entity.other.attribute-name.class");
        dimensions.addScope(this.comma, "punctuation.separator.list.comma");
        dimensions.addScope(this.comment, "comment");
        dimensions.addScope(this.function, "meta.function");
        dimensions.addScope(this.hexColor, "constant.other.color.rgb-value.hex");
        // The two space-separated names form one selector string, passed as a single scope, unlike
        // the arrays given to addScopes below.
        dimensions.addScope(this.idSelector, "meta.selector entity.other.attribute-name.id");
        // addScopes binds one style to each name in the array. Here selectors, logical operators
        // and parameters all receive the identifier style.
        dimensions.addScopes(this.identifier, new String[]{"meta.selector", "keyword.operator.logical", "variable.parameter"});
        dimensions.addScope(this.important, "keyword.other.important");
        dimensions.addScope(this.number, "constant.numeric");
        dimensions.addScope(this.operationSign, "keyword");
        dimensions.addScope(this.parenthesis, ".bracket.round");
        dimensions.addScopes(this.propertyName, new String[]{"support.type.property-name", "variable"});
        dimensions.addScope(this.propertyValue, "meta.property-value");
        // Pseudo-classes and pseudo-elements share a single style through this one call.
        dimensions.addScopes(this.pseudoSelector, new String[]{"entity.other.attribute-name.pseudo-class", "entity.other.attribute-name.pseudo-element"});
        dimensions.addScope(this.semicolon, "punctuation.terminator.rule");
        dimensions.addScope(this.string, "string");
        dimensions.addScope(this.tagName, "entity.name.tag");
        dimensions.addScope(this.unicodeRange, "punctuation.separator.dash.unicode-range");
        dimensions.addScope(this.unit, "keyword.other.unit");
        dimensions.addScope(this.url, "variable.parameter.url");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CssTheme)) {
            return false;
        }

        CssTheme that = (CssTheme) obj;
        // The flag is checked first, then the 28 styles in declaration order, with the first
        // mismatch returning false. Each check uses the field's own equals, so a null field on
        // this side throws instead of returning false.
        if (this.dark != that.dark) {
            return false;
        }
        if (!this.ampersandSelector.equals(that.ampersandSelector)) {
            return false;
        }
        if (!this.atKeyword.equals(that.atKeyword)) {
            return false;
        }
        if (!this.attributeName.equals(that.attributeName)) {
            return false;
        }
        if (!this.badCharacter.equals(that.badCharacter)) {
            return false;
        }
        if (!this.braces.equals(that.braces)) {
            return false;
        }
        if (!this.brackets.equals(that.brackets)) {
            return false;
        }
        if (!this.className.equals(that.className)) {
            return false;
        }
        if (!this.colon.equals(that.colon)) {
            return false;
        }
        if (!this.comma.equals(that.comma)) {
            return false;
        }
        if (!this.comment.equals(that.comment)) {
            return false;
        }
        if (!this.dot.equals(that.dot)) {
            return false;
        }
        if (!this.function.equals(that.function)) {
            return false;
        }
        if (!this.hexColor.equals(that.hexColor)) {
            return false;
        }
        if (!this.idSelector.equals(that.idSelector)) {
            return false;
        }
        if (!this.identifier.equals(that.identifier)) {
            return false;
        }
        if (!this.important.equals(that.important)) {
            return false;
        }
        if (!this.number.equals(that.number)) {
            return false;
        }
        if (!this.operationSign.equals(that.operationSign)) {
            return false;
        }
        if (!this.parenthesis.equals(that.parenthesis)) {
            return false;
        }
        if (!this.propertyName.equals(that.propertyName)) {
            return false;
        }
        if (!this.propertyValue.equals(that.propertyValue)) {
            return false;
        }
        if (!this.pseudoSelector.equals(that.pseudoSelector)) {
            return false;
        }
        if (!this.semicolon.equals(that.semicolon)) {
            return false;
        }
        if (!this.string.equals(that.string)) {
            return false;
        }
        if (!this.tagName.equals(that.tagName)) {
            return false;
        }
        if (!this.unicodeRange.equals(that.unicodeRange)) {
            return false;
        }
        if (!this.unit.equals(that.unit)) {
            return false;
        }
        return this.url.equals(that.url);
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each later line
        // multiplies by 31 and adds the next field's hash in declaration order, wrapping on int
        // overflow. For DARK the first step is 31 * 1231 + h = 38161 + h, where h is the
        // ampersandSelector hash.
        int result = this.dark ? 1231 : 1237;
        result = 31 * result + this.ampersandSelector.hashCode();
        result = 31 * result + this.atKeyword.hashCode();
        result = 31 * result + this.attributeName.hashCode();
        result = 31 * result + this.badCharacter.hashCode();
        result = 31 * result + this.braces.hashCode();
        result = 31 * result + this.brackets.hashCode();
        result = 31 * result + this.className.hashCode();
        result = 31 * result + this.colon.hashCode();
        result = 31 * result + this.comma.hashCode();
        result = 31 * result + this.comment.hashCode();
        result = 31 * result + this.dot.hashCode();
        result = 31 * result + this.function.hashCode();
        result = 31 * result + this.hexColor.hashCode();
        result = 31 * result + this.idSelector.hashCode();
        result = 31 * result + this.identifier.hashCode();
        result = 31 * result + this.important.hashCode();
        result = 31 * result + this.number.hashCode();
        result = 31 * result + this.operationSign.hashCode();
        result = 31 * result + this.parenthesis.hashCode();
        result = 31 * result + this.propertyName.hashCode();
        result = 31 * result + this.propertyValue.hashCode();
        result = 31 * result + this.pseudoSelector.hashCode();
        result = 31 * result + this.semicolon.hashCode();
        result = 31 * result + this.string.hashCode();
        result = 31 * result + this.tagName.hashCode();
        result = 31 * result + this.unicodeRange.hashCode();
        result = 31 * result + this.unit.hashCode();
        return 31 * result + this.url.hashCode();
    }

    @Override
    public String toString() {
        // Prints the flag and all 28 styles in declaration order under the label CSS. Each style
        // is rendered by its own toString.
        return "CSS(dark=" + this.dark +
               ", ampersandSelector=" + this.ampersandSelector +
               ", atKeyword=" + this.atKeyword +
               ", attributeName=" + this.attributeName +
               ", badCharacter=" + this.badCharacter +
               ", braces=" + this.braces +
               ", brackets=" + this.brackets +
               ", className=" + this.className +
               ", colon=" + this.colon +
               ", comma=" + this.comma +
               ", comment=" + this.comment +
               ", dot=" + this.dot +
               ", function=" + this.function +
               ", hexColor=" + this.hexColor +
               ", idSelector=" + this.idSelector +
               ", identifier=" + this.identifier +
               ", important=" + this.important +
               ", number=" + this.number +
               ", operationSign=" + this.operationSign +
               ", parenthesis=" + this.parenthesis +
               ", propertyName=" + this.propertyName +
               ", propertyValue=" + this.propertyValue +
               ", pseudoSelector=" + this.pseudoSelector +
               ", semicolon=" + this.semicolon +
               ", string=" + this.string +
               ", tagName=" + this.tagName +
               ", unicodeRange=" + this.unicodeRange +
               ", unit=" + this.unit +
               ", url=" + this.url + ")";
    }
}
