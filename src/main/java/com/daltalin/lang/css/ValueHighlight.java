/*
 * Sends each token passed to onMatch to the value member of the owning HighlightScheme and adds
 * the ValueRule interface. onMatch uses neither the parse root nor the parent node.
 */
package com.daltalin.lang.css;

import lexer.Token;

import parser.ParseRoot;

import grammar.RuleGroup;

import highlight.HighlightRule;
import highlight.HighlightScheme;

import rules.ValueRule;

import ast.AstNode;

public final class ValueHighlight extends HighlightRule implements ValueRule {

    public final HighlightScheme owner;

    public ValueHighlight(HighlightScheme owner, RuleGroup parent) {
        super("value", parent, 50, null, 20);
        this.owner = owner;
    }

    @Override
    public final void onMatch(ParseRoot mainRoot, AstNode parent, Token tkn) {
        // Only the token reaches the scheme, so any context from the parent node is dropped here.
        owner.value.apply(tkn);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
