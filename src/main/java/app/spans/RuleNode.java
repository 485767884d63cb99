/*
 * Entry of a RuleTree: the parse node it was created for, plus an insertion-ordered map from
 * branch key to a map of patterns keyed by their description.
 */
package app.spans;

import java.util.LinkedHashMap;

public final class RuleNode
{
	public final ParseNode rule;
	public final LinkedHashMap branches;

	public RuleNode(ParseNode treeNode){
		M6.k_2.f("rule",treeNode);
		this.rule = treeNode;
		this.branches = new LinkedHashMap();
	}
}
