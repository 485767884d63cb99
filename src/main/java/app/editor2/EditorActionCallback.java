/*
 * Implements a no-argument callback whose behaviour depends on the integer kind, so one class
 * serves many editor-window actions. Each kind acts on the shared EditorWindow: opening files,
 * focusing or closing the editor, syncing text, switching or clearing toolbar actions, flipping a
 * setting, resetting load state, or revealing the file. Every branch returns the constant
 * x6.n_2.a. Kinds 4 to 6 install EditorToolbarContent kinds 0 to 2. Those install dismiss
 * callbacks of this class with kinds 9 to 11, which clear the actions again.
 */
package app.editor2;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.daltalin.editor.EditorWindow;

import dialogs.ChoiceDialog;
import picker.AppUtils;
import app.richtext.EditorSpanTracker;
import app.editor.settings.EditorSettingsKt;
import state.LoadState;
import app.storage.SelectSingleFileMode;
import app.storage.SelectionType;
import app.text2.EditableSpannable;
import uri.UriUtils;

import java.io.File;

public final class EditorActionCallback implements L6.a_2 {
    /**
     * Selects the branch in c(). Values 0 to 12 have their own cases, and any other value,
     * negatives included, falls to the default branch that reveals the file.
     */
    public final int kind;
    public final EditorWindow editor;

    public EditorActionCallback(EditorWindow editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.editor.context.openFile(this.editor.context.getRootDir());
                return x6.n_2.a;
            case 1: {
                View view = this.editor.getScope();
                // The view is null until EditorViewFactory kind 0 has stored one in the window's
                // scope, and in that case nothing is focused.
                if (view != null) {
                    view.requestFocus();
                }
                return x6.n_2.a;
            }
            case 2:
                this.editor.close();
                return x6.n_2.a;
            case 3: {
                EditorWindow editor = this.editor;
                // The loadable is unwrapped and cast. A null result means there is no text to
                // sync, so this kind then does nothing.
                EditableSpannable text = (EditableSpannable) EditorSettingsKt.unwrap(editor.getLoadable());
                if (text != null) {
                    // The tracker is looked up at the text's end position. A text without one
                    // fails loudly with an exception instead of quietly skipping the sync.
                    EditorSpanTracker tracker = (EditorSpanTracker) text.getSpanAt(text.length(), EditorSpanTracker.class);
                    if (tracker == null) {
                        throw new IllegalStateException("no saver is attached to the text");
                    }
                    c7.z_2.s(editor.context.getLifecycleOwner(), null, null, new SyncTask(tracker), 3);
                }
                return x6.n_2.a;
            }
            case 4: {
                EditorWindow editor = this.editor;
                // Each of kinds 4 to 6 wraps a different EditorToolbarContent kind: kind 4 shows
                // content 0, kind 5 content 1 and kind 6 content 2.
                EditorToolbarContent content = new EditorToolbarContent(editor, 0);
                editor.setActions(new d0.b_2(292000917, content, true));
                return x6.n_2.a;
            }
            case 5: {
                EditorWindow editor = this.editor;
                EditorToolbarContent content = new EditorToolbarContent(editor, 1);
                editor.setActions(new d0.b_2(1994799564, content, true));
                return x6.n_2.a;
            }
            case 6: {
                EditorWindow editor = this.editor;
                EditorToolbarContent content = new EditorToolbarContent(editor, 2);
                editor.setActions(new d0.b_2(1586775949, content, true));
                return x6.n_2.a;
            }
            case 7:
                EditorSettingsKt.setBooleanSetting(this.editor.context, false);
                return x6.n_2.a;
            case 8:
                EditorSettingsKt.setBooleanSetting(this.editor.context, true);
                return x6.n_2.a;
            case 9:
            // These are the dismiss callbacks that EditorToolbarContent kinds 0, 1 and 2 build, so
            // each one removes the toolbar content that cases 4 to 6 installed.
            case 10:
            case 11:
                this.editor.setActions(null);
                return x6.n_2.a;
            case 12:
                this.editor.loadState.setValue(LoadState.EMPTY);
                return x6.n_2.a;
            default: {
                EditorWindow editor = this.editor;
                Uri fileUri = editor.fileUri;
                File file = null;
                try {
                    file = UriUtils.toFile(fileUri);
                } catch (Exception e) {
                    // not backed by a local file; the uri is shown instead
                }
                Context context = editor.context;
                File parentFile;
                // A chooser is offered only when the uri converts to a file that has a parent
                // directory. A failed conversion, or a path with no parent, falls to showing the
                // raw uri text.
                if (file != null && (parentFile = file.getParentFile()) != null) {
                    // The chooser starts in the file's parent directory and picks a single file.
                    // Its title and confirm label come from string resources.
                    SelectSingleFileMode mode = new SelectSingleFileMode(SelectionType.FILE);
                    String title = context.getString(2131886762);
                    String confirm = context.getString(2131886190);
                    // Kind 3 hands the picked file to openFile and ignores a null pick.
                    EditorResultCallback callback = new EditorResultCallback(editor, 3);
                    AppUtils.showFileChooser(editor.context, mode, title, confirm, parentFile, null, callback, 32);
                } else {
                    String uriText = editor.fileUri.toString();
                    ChoiceDialog.showText(context, uriText);
                }
                return x6.n_2.a;
            }
        }
    }
}
