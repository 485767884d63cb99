/*
 * Marker interface adding nothing to RuleBase; the begin/end, begin/while and pattern rule classes
 * implement it.
 */
package app.textmate;

public interface Rule extends RuleBase {}
