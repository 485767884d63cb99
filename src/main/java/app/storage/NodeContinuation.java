/*
 * State-machine frame for the suspending EditorState.filterNodes. Its fields keep the locals that
 * must survive a suspension, and resuming re-enters filterNodes with this frame.
 */
package app.storage;

import java.util.Iterator;

public final class NodeContinuation extends impl.ContinuationImpl {
    public Iterator iterator;
    public int label;
    public FileNode2 node;
    public Object result;
    public flow.Request flow;
    public text.Path path;

    public NodeContinuation(coroutine.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells filterNodes that this is a resumption, so it reuses
        // this frame rather than making a new one.
        this.label |= Integer.MIN_VALUE;
        return EditorState.filterNodes(null, null, null, this);
    }
}
