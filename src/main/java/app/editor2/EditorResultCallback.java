/*
 * Implements a one-argument callback whose branch is chosen by kind. Through it the editor window
 * receives toolbar actions, save results and picked files. Kinds 0 and 2 behave identically and
 * both install the given L6.f as the window's actions.
 */
package app.editor2;

import com.daltalin.editor.EditorWindow;

import app.text2.SpannedText;

import java.io.File;

public final class EditorResultCallback implements L6.c_2 {
    public final int kind;
    public final EditorWindow editor;

    public EditorResultCallback(EditorWindow editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final Object l(Object value) {
        switch (this.kind) {
            case 0:
                this.editor.setActions((L6.f) value);
                return x6.n_2.a;
            case 1: {
                EditorWindow editor = this.editor;
                SpannedText text = (SpannedText) value;
                boolean saved;
                try {
                    // Any Throwable from saving, not just exceptions, is printed and reported as
                    // false, so this kind always returns a Boolean.
                    saved = editor.saveText(text);
                } catch (Throwable e) {
                    e.printStackTrace();
                    saved = false;
                }
                return saved;
            }
            case 2:
                this.editor.setActions((L6.f) value);
                return x6.n_2.a;
            default: {
                File file = (File) value;
                if (file != null) {
                    this.editor.context.openFile(file);
                }
                // TRUE is returned even when the pick was null and no file was opened.
                return Boolean.TRUE;
            }
        }
    }
}
