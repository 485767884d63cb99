/*
 * Styles Lua source for highlighting with six token styles and a dark flag, offered as a dark and
 * a light preset. The presets are filled in a static block from Palette alone. apply binds each
 * style to exactly one scope name on a DimensionValue, and equals, hashCode and toString treat the
 * theme as a plain value over the flag and the six styles.
 */
package app.highlight.theme;

import app.ui.support.DimensionValue;

public final class LuaTheme extends Theme {

    public static final LuaTheme DARK;
    public static final LuaTheme LIGHT;
    public static final ThemeLookup TYPE_INDEX;

    static {
        // Assigned before the palette read and the two presets, so the lookup exists before either
        // preset does.
        TYPE_INDEX = new ThemeLookup(12);
        // Unused read of Palette.TYPE_INDEX; it initializes the Palette class.
        ThemeLookup paletteIndex = Palette.TYPE_INDEX;
        // The comments slot takes Palette's block-comment style and functions takes the
        // function-call identifier style. The argument order must match the constructor: flag,
        // comments, functions, operator, keyword, number, string.
        DARK = new LuaTheme(
                true,
                Palette.DARK.comments.blockComment,
                Palette.DARK.identifiers.functionCall,
                Palette.DARK.bracesAndOperators.operator,
                Palette.DARK.keyword,
                Palette.DARK.number,
                Palette.DARK.strings.string
        );
        LIGHT = new LuaTheme(
                false,
                Palette.LIGHT.comments.blockComment,
                Palette.LIGHT.identifiers.functionCall,
                Palette.LIGHT.bracesAndOperators.operator,
                Palette.LIGHT.keyword,
                Palette.LIGHT.number,
                Palette.LIGHT.strings.string
        );
    }

    public final boolean dark;
    public final TextStyle comments;
    public final TextStyle functions;
    public final TextStyle operator;
    public final TextStyle keyword;
    public final TextStyle number;
    public final TextStyle string;

    /**
     * Stores each argument as given, with no null checks. A null style makes equals or hashCode
     * throw NullPointerException later.
     */
    public LuaTheme(
            boolean dark,
            TextStyle comments,
            TextStyle functions,
            TextStyle operator,
            TextStyle keyword,
            TextStyle number,
            TextStyle string
    ) {
        this.dark = dark;
        this.comments = comments;
        this.functions = functions;
        this.operator = operator;
        this.keyword = keyword;
        this.number = number;
        this.string = string;
    }

    @Override
    public String getName() {
        return "source.lua";
    }

    @Override
    public void apply(DimensionValue dimensions) {
        // Each field is bound to exactly one scope. The operator style goes to keyword.operator,
        // next to the broader keyword binding for keyword.
        dimensions.addScope(this.comments, "comment");
        dimensions.addScope(this.functions, "support.function");
        dimensions.addScope(this.operator, "keyword.operator");
        dimensions.addScope(this.keyword, "keyword");
        dimensions.addScope(this.number, "constant.numeric");
        dimensions.addScope(this.string, "string");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LuaTheme)) {
            return false;
        }

        LuaTheme that = (LuaTheme) obj;
        // The flag is compared first. The styles follow in declaration order, and the first
        // mismatch returns false.
        if (this.dark != that.dark) {
            return false;
        }
        if (!this.comments.equals(that.comments)) {
            return false;
        }
        if (!this.functions.equals(that.functions)) {
            return false;
        }
        if (!this.operator.equals(that.operator)) {
            return false;
        }
        if (!this.keyword.equals(that.keyword)) {
            return false;
        }
        if (!this.number.equals(that.number)) {
            return false;
        }
        return this.string.equals(that.string);
    }

    @Override
    public int hashCode() {
        // For DARK this starts at 1231, and the next step is 31 * 1231 + c = 38161 + c, where c is
        // the comments hash. The remaining styles are folded in the same way, in declaration
        // order.
        int result = this.dark ? 1231 : 1237;
        result = 31 * result + this.comments.hashCode();
        result = 31 * result + this.functions.hashCode();
        result = 31 * result + this.operator.hashCode();
        result = 31 * result + this.keyword.hashCode();
        result = 31 * result + this.number.hashCode();
        return 31 * result + this.string.hashCode();
    }

    @Override
    public String toString() {
        // Prints the flag and the six styles in declaration order under the label Lua.
        return "Lua(dark=" + this.dark +
               ", comments=" + this.comments +
               ", functions=" + this.functions +
               ", operator=" + this.operator +
               ", keyword=" + this.keyword +
               ", number=" + this.number +
               ", string=" + this.string + ")";
    }
}
