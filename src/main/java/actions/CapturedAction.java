package actions;

import android.app.Activity;
import android.content.Intent;
import app.storage.EditorState;
import app.storage.FileNode;
import app.storage.FileNode2;
import app.storage.StorageVolume2;
import java.util.ArrayList;
import java.util.List;

/**
 * Two-value click actions of the file window's menus (R8 merged them, the kind picks one), written from their caller
 * app.ui.support.ComposeHelpers: 19 opens a storage root, 20 opens a file, 21 selects the listed entries, 22 shares
 * the selected paths, 24 reads a folder of the file browser again (ComposeUtils.kt's folder watcher; NodeSuspendJob, as ViewModelAction 17 runs it).
 */
public final class CapturedAction implements kotlin.jvm.functions.Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    public CapturedAction(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 19: {
                ((EditorState) this.first).openNode(shims.FileShims.createFileInfo(((StorageVolume2) this.second).dir));
                break;
            }
            case 20: {
                ((kotlin.jvm.functions.Function1) ((app.cache.SettingsCache) ((EditorState) this.first).state.f).onChange).invoke((FileNode) this.second);
                break;
            }
            case 21: {
                EditorState state = (EditorState) this.second;
                ArrayList paths = new ArrayList();
                for (Object node : (List) this.first) {
                    paths.add(((FileNode2) node).getPath());
                }
                state.selection.setValue(state.getSelection().addAll(paths));
                break;
            }
            case 24: {
                com.google.android.gms.internal.measurement.H1_2 nodeState = ((EditorState) this.first).state;
                c7.z_2.s((h7.e_2) nodeState.u, null, null, new app.cache.NodeSuspendJob(nodeState, (FileNode2) this.second, null), 3);
                break;
            }
            default: {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, String.join("\n", ((EditorState) this.first).getSelection()));
                ((Activity) this.second).startActivity(Intent.createChooser(send, null));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
