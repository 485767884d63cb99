/*
 * A no-argument callback whose effect on an EditorState is chosen by caseIndex, so one class
 * stands in for many separate actions. Most cases set one observable flag, clear or fill the
 * selection, or set paste. Cases 1, 6 and 17 instead hand c7.z_2.s the state holder's u together
 * with a new LoadSettings, RefreshFiles or NodeSuspendJob built from that holder. Every case
 * returns x6.n_2.a.
 */
package app.storage;

import app.cache.LoadSettings;
import app.cache.NodeSuspendJob;
import app.cache.RefreshFiles;
import app.cache.SettingsCache;
import app.ui.support.ComposeHelpers;
import com.google.android.gms.internal.measurement.H1_2;

import java.util.ArrayList;

public final class ViewModelAction implements L6.a_2 {
    /**
     * Set at construction and never changed, so an instance always runs the same case.
     */
    public final int caseIndex;
    public final EditorState viewModel;

    @Override
    public final Object c() {
        // The flags come in on/off pairs: isLoading 0/12, isRenaming 3/13, isSelectMode 4/15,
        // isPicking 7/16 and isDeleting 8/14. Cases 5 and 18 both call onBackPressed, and cases 20
        // and 21 both call clearSelection.
        switch (this.caseIndex) {
            case 0:
                this.viewModel.isLoading.setValue(Boolean.TRUE);
                return x6.n_2.a;
            case 1:
                final H1_2 settingsState = this.viewModel.state;
                c7.z_2.s((h7.e_2) settingsState.u, null, null, new LoadSettings(settingsState, false, null), 3);
                return x6.n_2.a;
            case 2:
                EditorState editorState = this.viewModel;
                // Appends the ComposeHelpers.toFileList result to selectedFiles without clearing
                // it first.
                editorState.selectedFiles.addAll(ComposeHelpers.toFileList(editorState));
                return x6.n_2.a;
            case 3:
                this.viewModel.isRenaming.setValue(Boolean.TRUE);
                return x6.n_2.a;
            case 4:
                this.viewModel.isSelectMode.setValue(Boolean.TRUE);
                return x6.n_2.a;
            case 5:
                this.viewModel.onBackPressed();
                return x6.n_2.a;
            case 6:
                H1_2 refreshState = this.viewModel.state;
                c7.z_2.s((h7.e_2) refreshState.u, null, null, new RefreshFiles(refreshState, null), 3);
                return x6.n_2.a;
            case 7:
                this.viewModel.isPicking.setValue(Boolean.TRUE);
                return x6.n_2.a;
            case 8:
                this.viewModel.isDeleting.setValue(Boolean.TRUE);
                return x6.n_2.a;
            case 9:
                EditorState editorState2 = this.viewModel;
                // The list is taken before clearSelection runs, so it reflects the state from
                // before the clearing; case 10 does the same but wraps the list in MoveFiles
                // instead of LoadSuccess.
                final ArrayList fileList = ComposeHelpers.toFileList(editorState2);
                editorState2.clearSelection();
                editorState2.paste.setValue(new LoadSuccess(fileList));
                return x6.n_2.a;
            case 10:
                EditorState editorState3 = this.viewModel;
                final ArrayList fileList2 = ComposeHelpers.toFileList(editorState3);
                editorState3.clearSelection();
                editorState3.paste.setValue(new MoveFiles(fileList2));
                return x6.n_2.a;
            case 11:
                this.viewModel.selectedFiles.clear();
                return x6.n_2.a;
            case 12:
                this.viewModel.isLoading.setValue(Boolean.FALSE);
                return x6.n_2.a;
            case 13:
                this.viewModel.isRenaming.setValue(Boolean.FALSE);
                return x6.n_2.a;
            case 14:
                this.viewModel.isDeleting.setValue(Boolean.FALSE);
                return x6.n_2.a;
            case 15:
                this.viewModel.isSelectMode.setValue(Boolean.FALSE);
                return x6.n_2.a;
            case 16:
                this.viewModel.isPicking.setValue(Boolean.FALSE);
                return x6.n_2.a;
            case 17:
                EditorState editorState4 = this.viewModel;
                final H1_2 nodeState = editorState4.state;
                // The current node is read when the action runs, not when it is constructed.
                FileNode2 fileNode2 = editorState4.getCurrentNode();
                nodeState.getClass();
                M6.k_2.f("node", fileNode2);
                c7.z_2.s((h7.e_2) nodeState.u, null, null, new NodeSuspendJob(nodeState, fileNode2, null), 3);
                return x6.n_2.a;
            case 18:
                this.viewModel.onBackPressed();
                return x6.n_2.a;
            case 19:
                this.viewModel.pendingNode.setValue(null);
                return x6.n_2.a;
            case 20:
                this.viewModel.clearSelection();
                return x6.n_2.a;
            case 21:
                this.viewModel.clearSelection();
                return x6.n_2.a;
            case 22:
                this.viewModel.paste.setValue(null);
                return x6.n_2.a;
            // Any index outside 0 to 22, such as 23 or -1, lands here and sets the settings
            // cache's statusState to null. The casts throw ClassCastException if state.f or
            // statusState has another type.
            default:
                ((V.f0_2) ((SettingsCache) this.viewModel.state.f).statusState).setValue(null);
                return x6.n_2.a;
        }
    }

    public ViewModelAction(EditorState editorState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = editorState;
    }
}
