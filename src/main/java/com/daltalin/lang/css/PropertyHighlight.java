/*
 * Passes every token given to onMatch to the property member of the owning HighlightScheme and
 * marks the rule as a PropertyRule. The parse root and parent node go unused.
 */
package com.daltalin.lang.css;

import lexer.Token;

import parser.ParseRoot;

import grammar.RuleGroup;

import highlight.HighlightRule;
import highlight.HighlightScheme;

import rules.PropertyRule;

import ast.AstNode;

public final class PropertyHighlight extends HighlightRule implements PropertyRule {

    public final HighlightScheme owner;

    public PropertyHighlight(HighlightScheme owner, RuleGroup parent) {
        // Uses the same numeric and null arguments as the other highlight rules in this package;
        // only the label differs.
        super("property", parent, 50, null, 20);
        this.owner = owner;
    }

    @Override
    public final void onMatch(ParseRoot mainRoot, AstNode parent, Token tkn) {
        owner.property.apply(tkn);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
