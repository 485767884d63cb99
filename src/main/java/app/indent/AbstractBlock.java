/*
 * BlockBase subclass adding no members; ListBlock and ParagraphBlock extend it.
 */
package app.indent;

public abstract class AbstractBlock extends BlockBase {
    public AbstractBlock(Scope scope) {
        super(scope);
    }
}
