/*
 * Empty abstract layer over CompiledPattern; CollationRule is its subclass here.
 */
package app.spans;

public abstract class BasePattern extends CompiledPattern {
}
