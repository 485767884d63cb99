package regex;

/**
 * The pattern base (Pattern) under the name the pattern classes and matches use.
 */
public abstract class InvokeLowState extends Pattern {
}
