/*
 * Maps a fixed integer index to a pair of language themes through two parallel switches, one per
 * getter. The index is stored once at construction and each call re-runs the switch. The returned
 * objects are the static instances held by each theme class, not new ones, and any index outside 0
 * to 15 reaches the FallbackTheme constants.
 */
package app.highlight.theme;

public final class ThemeLookup implements ThemeProvider {
    // Selects which language's theme pair is returned
    public final int index;
    
    /**
     * No range check is made: negative or large values are accepted and resolved to the fallback
     * at lookup time.
     */
    public ThemeLookup(int index) {
        this.index = index;
    }
    
    
    /**
     * Reading a theme class's static field here triggers that class's initialization on first use;
     * for index 10, for example, this builds KotlinTheme's two instances.
     */
    @Override
    public Theme getDarkTheme() {
        switch (index) {
            case 0:
                return BasicTheme.DARK;
            case 1:
                return DefaultTheme.DARK;
            case 2:
                return CssTheme.LIGHT;
            case 3:
                return CSharpTheme.lightTheme;
            case 4:
                return ConsoleTheme.DARK;
            case 5:
                return PlainTheme.LIGHT;
            case 6:
                return GroovyTheme.LIGHT;
            case 7:
                return ColorScheme2.DARK;
            case 8:
                return Palettes.LIGHT;
            case 9:
                return JavaScriptGrammar.LIGHT;
            // KotlinTheme.themeFactory is the instance constructed with this index.
            case 10:
                return KotlinTheme.lightTheme;
            case 11:
                return Palette.LIGHT;
            case 12:
                return LuaTheme.LIGHT;
            case 13:
                return PhpTheme.lightTheme;
            case 14:
                return PythonLanguageRules.LIGHT;
            case 15:
                return ShellScriptGrammar.LIGHT;
            // Reached for any index not listed, for example -1 or 16.
            default:
                return FallbackTheme.DARK;
        }
    }

    /**
     * Uses the same index numbering as getDarkTheme, so a new language needs a case with the same
     * number in both switches.
     */
    @Override
    public Theme getLightTheme() {
        switch (index) {
            case 0:
                return BasicTheme.LIGHT;
            case 1:
                return DefaultTheme.LIGHT;
            case 2:
                return CssTheme.DARK;
            case 3:
                return CSharpTheme.darkTheme;
            case 4:
                return ConsoleTheme.LIGHT;
            case 5:
                return PlainTheme.DARK;
            case 6:
                return GroovyTheme.DARK;
            case 7:
                return ColorScheme2.LIGHT;
            case 8:
                return Palettes.DARK;
            case 9:
                return JavaScriptGrammar.DARK;
            case 10:
                return KotlinTheme.darkTheme;
            case 11:
                return Palette.DARK;
            case 12:
                return LuaTheme.DARK;
            case 13:
                return PhpTheme.darkTheme;
            case 14:
                return PythonLanguageRules.DARK;
            case 15:
                return ShellScriptGrammar.DARK;
            default:
                return FallbackTheme.LIGHT;
        }
    }
}
