package app.textmate;

/**
 * Any entry of a grammar's pattern list: a match rule, a begin/end or begin/while region, or an include.
 */
public interface RuleBase {
}
