/*
 * A coroutine body that swaps the selected node in a NodePath for a newly built one when the
 * stored replacement function changes. It finds the selected node in the list by identity and
 * builds the replacement with onReplace from the path. It then copies the old randomId across and
 * writes the result to both the selected-node state and the list. currentNode then records
 * onReplace, so a later run with the same function does nothing.
 */
package app.ui3;

import app.coroutine.Completion;
import coroutine.context.ContextProvider;
import app.coroutine.CoroutineImplBase;
import app.fn.ComposableFunction2;
import app.fn.Function1;
import app.kotlin.Unit;
import app.result.Outcome;
import app.runtime.MutableState2;
import java.util.ListIterator;

public final class NodeReplaceContinuation extends CoroutineImplBase implements ComposableFunction2 {
	
	public final Function1 onReplace;
	
	public final NodePath nodePath;
	
	public final MutableState2 currentNode;
	
	public final MutableState2 selectedNode;
	
	public NodeReplaceContinuation(final Function1 onReplace, final NodePath nodePath, final MutableState2 currentNode, final MutableState2 selectedNode, final Completion completion) {
		super(2, completion);
		this.onReplace = onReplace;
		this.nodePath = nodePath;
		this.currentNode = currentNode;
		this.selectedNode = selectedNode;
	}
	
	@Override
	public final Completion create(final Completion completion, final Object value) {
		final MutableState2 $currentNode = this.currentNode;
		final MutableState2 $selectedNode = this.selectedNode;
		return new NodeReplaceContinuation(onReplace, nodePath, $currentNode, $selectedNode, completion);
	}
	
	@Override
	public final Object invoke(final Object p1, final Object p2) {
		final ContextProvider contextProvider = (ContextProvider) p1;
		// Each call creates a fresh instance bound to the given completion and runs its body at
		// once; the result of invokeSuspend is discarded.
		final NodeReplaceContinuation completion = (NodeReplaceContinuation) create((Completion) p2, contextProvider);
		final Unit unit = Unit.INSTANCE;
		completion.invokeSuspend(unit);
		return unit;
	}
	
	@Override
	public final Object invokeSuspend(final Object $result) {
		Outcome.throwOnFailure($result);
		final MutableState2 currentNode = this.currentNode;
		final Function1 currentlyAssignedNode = (Function1) currentNode.getValue();
		final Unit unit = Unit.INSTANCE;
		final Function1 onReplace = this.onReplace;
		// If the state already holds this exact function, the replacement has been done and
		// nothing runs.
		if (onReplace == currentlyAssignedNode) {
			return unit;
		}
		final NodePath nodePath = this.nodePath;
		final ListIterator iterator = nodePath.nodes.listIterator();
		// index of the selected node in the path, -1 if absent
		int index = 0;
		MutableState2 selectedNode;
		while (true) {
			final boolean hasNext = iterator.hasNext();
			selectedNode = this.selectedNode;
			if (!hasNext) {
				index = -1;
				break;
			}
			// The comparison is by reference, so an equal but distinct item is not found; for
			// nodes [a, b, c] with b selected, the loop stops at index 1.
			if ((OrderedRouteItem) iterator.next() == (OrderedRouteItem) selectedNode.getValue()) {
				break;
			}
			index++;
		}
		// If the selected node is absent, nothing changes and currentNode keeps its old value, so
		// a later run tries again.
		if (index != -1) {
			final OrderedRouteItem replacement = (OrderedRouteItem) onReplace.invoke(nodePath.path);
			replacement.randomId = ((OrderedRouteItem) selectedNode.getValue()).randomId;
			selectedNode.setValue(replacement);
			nodePath.nodes.set(index, replacement);
			currentNode.setValue(onReplace);
		}
		return unit;
	}
}
