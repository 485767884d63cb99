/*
 * StyledSpan that is also an IndentRuleBase, so isWordStart lookups include it.
 */
package app.indent;

public final class StyledRun extends StyledSpan implements IndentRuleBase {
    public StyledRun(Scope scope, Style style) {
        super(scope, style);
    }
}
