/*
 * AbstractBlock over a scope, with no members of its own.
 */
package app.indent;

public final class ListBlock extends AbstractBlock {
    public ListBlock(Scope scope) {
        super(scope);
    }
}
