package app.theme;

import app.indent.SelectableStyle;
import java.util.List;

/**
 * A theme's style rules: each scope selector with the style it gives; the most specific match wins.
 */
public final class StyleRules {
    public final List<SelectableStyle> rules;

    public StyleRules(List<SelectableStyle> rules) {
        this.rules = rules;
    }
}
