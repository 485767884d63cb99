/*
 * Forwards each token that reaches onMatch to the atRule member of the owning HighlightScheme. It
 * ignores the parse root and the parent node, and cloning is left to the superclass.
 */
package com.daltalin.lang.css;

import lexer.Token;

import parser.ParseRoot;

import grammar.RuleGroup;

import highlight.HighlightRule;
import highlight.HighlightScheme;

import ast.AstNode;

public final class AtRuleHighlight extends HighlightRule {

    public final HighlightScheme owner;

    public AtRuleHighlight(HighlightScheme owner, RuleGroup parent) {
        super("at rule", parent, 50, null, 20);
        this.owner = owner;
    }

    @Override
    public final void onMatch(ParseRoot mainRoot, AstNode parent, Token tkn) {
        // Throws NullPointerException here, not at construction, if owner or its atRule member is
        // null.
        owner.atRule.apply(tkn);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
