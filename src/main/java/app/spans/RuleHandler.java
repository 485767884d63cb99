/*
 * Marker interface that adds nothing to RuleEvaluator; RuleMatcher implements it, and
 * RegistryContinuation keeps one in its engine field.
 */
package app.spans;

public abstract interface RuleHandler extends RuleEvaluator
{}
