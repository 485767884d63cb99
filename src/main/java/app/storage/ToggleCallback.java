/*
 * Boolean listener bound to one node, in two forms told apart by constructor argument order.
 * (viewModel, node) sets caseIndex 0, which launches a checked or unchecked job for the node on
 * the state's coroutine scope. (node, viewModel) sets caseIndex 1, which adds the node to the view
 * model's selection set or removes its path from it.
 */
package app.storage;

import app.cache.NodeCheckedJob;
import app.cache.NodeUncheckedJob;
import base.Unit;
import com.google.android.gms.internal.measurement.H1_2;
import coroutines.BuildersKt;
import app.util2.Intrinsics;
import scope.CoroutineScope;

public final class ToggleCallback implements functions.Function1 {
    /**
     * Fixed by the constructor used: 0 or 1, never reassigned.
     */
    public final int caseIndex;
    public final EditorState viewModel;
    public final FileNode2 node;

    public ToggleCallback(EditorState viewModel, FileNode2 fileNode) {
        this.caseIndex = 0;
        this.viewModel = viewModel;
        this.node = fileNode;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.caseIndex;
        // Unboxing a null argument throws before either branch runs.
        boolean b = (Boolean) p1;
        switch (i) {
            case 0:
                if (b) {
                    H1_2 state = this.viewModel.state;
                    state.getClass();
                    Intrinsics.checkNotNullParameter("node", this.node);
                    NodeCheckedJob checkedJob = new NodeCheckedJob(state, this.node, null);
                    // The job is launched, not awaited, so the callback returns first; 3 leaves
                    // launch's context and start at their defaults.
                    BuildersKt.launch((CoroutineScope) state.u, null, null, checkedJob, 3);
                } else {
                    H1_2 state = this.viewModel.state;
                    state.getClass();
                    Intrinsics.checkNotNullParameter("node", this.node);
                    NodeUncheckedJob uncheckedJob = new NodeUncheckedJob(state, this.node, null);
                    BuildersKt.launch((CoroutineScope) state.u, null, null, uncheckedJob, 3);
                }
                return Unit.INSTANCE;
            default:
                FileNode2 fileNode = this.node;
                // Selection changes only for FileNode instances and only while paste holds null;
                // otherwise the toggle has no effect.
                if ((fileNode instanceof FileNode) && this.viewModel.paste.getValue() == null) {
                    androidx.compose.runtime.MutableState state3 = this.viewModel.selection;
                    if (b) {
                        EditorState viewModel = this.viewModel;
                        FileNode2 fileNode2 = this.node;
                        Intrinsics.checkNotNullParameter("node", fileNode2);
                        // The set returned by transformEffect, given the node and the current
                        // selection, replaces the selection.
                        state3.setValue(viewModel.getSearch().transformEffect(fileNode2, (W6.d_2) (kotlinx.collections.immutable.PersistentSet) viewModel.getSelection()));
                    } else {
                        FileNode2 fileNode3 = this.node;
                        Intrinsics.checkNotNullParameter("node", fileNode3);
                        kotlinx.collections.immutable.PersistentSet<String> completions = this.viewModel.getSelection();
                        // Removal is by path string, since the selection holds String paths;
                        // removing an absent path leaves the set's contents unchanged.
                        String path = ((FileNode) fileNode3).path;
                        state3.setValue(completions.remove(path));
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The swapped parameter order is the only way to get caseIndex 1.
     */
    public ToggleCallback(FileNode2 fileNode, EditorState viewModel) {
        this.caseIndex = 1;
        this.node = fileNode;
        this.viewModel = viewModel;
    }
}
