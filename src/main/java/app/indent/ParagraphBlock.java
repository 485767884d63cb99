/*
 * AbstractBlock that is also an IndentRuleBase, so IndentRuleBase span lookups find it.
 */
package app.indent;

public final class ParagraphBlock extends AbstractBlock implements IndentRuleBase {
    public ParagraphBlock(Scope scope) {
        super(scope);
    }
}
