/*
 * Bundles the tag-name and attribute completion rules into one AutoCompletionEngine for HTML.
 */
package app.html;

import markdown.AutoCompletionEngine;

public abstract class HtmlRuleSet {
    public static final AutoCompletionEngine rules = new AutoCompletionEngine(HtmlCompletionRule.tagRule, HtmlCompletionRule.attributeRule);
}
