package app.paragraph;

import app.spans.RuleMatcher;

/**
 * A rule span a language sets over its whole text (RulesApplier): the rule engine of its match key
 * collects it with the others of that key and hands it the matches of its rules (TextMateSpan).
 */
public abstract class ParagraphSchema extends RuleMatcher {
}
