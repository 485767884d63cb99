package app.highlight.theme;

/**
 * The kinds of token an editor theme colours, each with its colour (ARGB) on a dark and on a light
 * background. The app themes (app.ui2.DarkTheme, LightTheme) take one accent per token, in this order.
 */
public enum ThemeColorToken {
    KEYWORD(0xFFCC7832L, 0xFF0033B3L),
    STRING(0xFF6A8759L, 0xFF067D17L),
    NUMBER(0xFF6897BBL, 0xFF1750EBL),
    COMMENT(0xFF808080L, 0xFF8C8C8CL),
    TAG(0xFFE8BF6AL, 0xFF0033B3L),
    ATTRIBUTE(0xFFBABABAL, 0xFF174AD4L),
    PROPERTY(0xFF9876AAL, 0xFF871094L),
    FUNCTION(0xFFFFC66DL, 0xFF00627AL),
    VARIABLE(0xFFA9B7C6L, 0xFF000000L),
    OPERATOR(0xFFA9B7C6L, 0xFF080808L);

    public final long darkColor;
    public final long lightColor;

    ThemeColorToken(long darkColor, long lightColor) {
        this.darkColor = darkColor;
        this.lightColor = lightColor;
    }

    public final long dark() {
        return this.darkColor;
    }

    public final long light() {
        return this.lightColor;
    }
}
