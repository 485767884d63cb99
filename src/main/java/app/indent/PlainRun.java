/*
 * StyledSpan with a scope and a style, not marked as IndentRuleBase.
 */
package app.indent;

public final class PlainRun extends StyledSpan {
    public PlainRun(Scope scope, Style style) {
        super(scope, style);
    }
}
