package regex;

/**
 * How rules whose matches start at the same offset are ordered (RuleMatchState): by definition order,
 * longest match first, or no preference (definition order).
 */
public enum Precedence {
    ORDER,
    LENGTH,
    NONE
}
