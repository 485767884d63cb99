/*
 * Hands each token that reaches onMatch to the selector member of the owning HighlightScheme and
 * tags the rule as a SelectorRule. The parse root and parent node are not read.
 */
package com.daltalin.lang.css;

import lexer.Token;

import parser.ParseRoot;

import grammar.RuleGroup;

import highlight.HighlightRule;
import highlight.HighlightScheme;

import rules.SelectorRule;

import ast.AstNode;

public final class SelectorHighlight extends HighlightRule implements SelectorRule {

    /**
     * Set once in the constructor and never reassigned, so every match this instance handles goes
     * to one scheme.
     */
    public final HighlightScheme owner;

    public SelectorHighlight(HighlightScheme owner, RuleGroup parent) {
        super("selector", parent, 50, null, 20);
        this.owner = owner;
    }

    @Override
    public final void onMatch(ParseRoot mainRoot, AstNode parent, Token tkn) {
        owner.selector.apply(tkn);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
