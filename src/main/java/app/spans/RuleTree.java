/*
 * Two-level rule index. Nodes are keyed by ParseNode.describe(), each node keeps branches, and
 * each branch maps a pattern's description to the pattern. putRule creates any missing level and
 * reports whether the stored pattern changed.
 */
package app.spans;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class RuleTree
{
	public boolean changed;
	public final HashMap nodes;
		
	// Returns true when the rule was new or replaced a different one
	public final boolean putRule(ParseNode treeNode,Object obj,BasePattern basePattern){
		HashMap nodes = this.nodes;
		// Lookup is by description, so distinct parse nodes that describe the same way share one
		// RuleNode, and that node keeps the first one's rule.
		RuleNode ruleNode = (RuleNode) nodes.get(treeNode.describe());
		if (ruleNode == null) {
			ruleNode = new RuleNode(treeNode);
			nodes.put(treeNode.describe(),ruleNode);
		}
		LinkedHashMap linkedHashMap = ruleNode.branches;
		AbstractMap branch = (LinkedHashMap) linkedHashMap.get(obj);
		if (branch == null) {
			branch = new LinkedHashMap();
			linkedHashMap.put(obj,branch);
		}
		// A pattern with the same description as an earlier one in the branch replaces it.
		BasePattern previous = (BasePattern) branch.put(basePattern.describe(),basePattern);
		// Returns true for a new description or for a different pattern under it. Storing an equal
		// pattern twice returns false the second time.
		return previous == null || !previous.equals(basePattern);
	}
	
	public final void addRule(ParseNode treeNode,int i,BasePattern basePattern){
		M6.k_2.f("parent",treeNode);
		M6.k_2.f("rule",basePattern);
		// The int is boxed and used as the branch key, and the change flag from putRule is
		// discarded.
		this.putRule(treeNode,i,basePattern);
	}

	public RuleTree(){
		this.nodes = new HashMap();
	}
}
