/*
 * Loads the editor window's document into a new EditableSpannable, as a task built through b and
 * started by g, which runs r on a fresh copy. r uses the window's initialText when it is set. Only
 * when initialText is null does it read editor.fileUri through the content resolver.
 */
package app.editor2;

import com.daltalin.editor.EditorWindow;

import app.text2.EditableSpannable;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class LoadDocumentTask extends E6.j_2 implements L6.e_2 {
    public final EditorWindow editor;

    public LoadDocumentTask(EditorWindow editor, C6.d_2 completion) {
        super(2, completion);
        this.editor = editor;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object scope) {
        return new LoadDocumentTask(this.editor, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((LoadDocumentTask) this.b((C6.d_2) completion, scope)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object result) {
        try {
            EditorWindow editor = this.editor;
            String initialText = editor.initialText;
            EditableSpannable text;
            if (initialText != null) {
                text = new EditableSpannable(initialText);
            } else {
                InputStream stream = editor.context.getContentResolver().openInputStream(editor.fileUri);
                try {
                    String content;
                    // A null stream yields an empty document instead of an error.
                    if (stream != null) {
                        Charset charset = U6.a_2.a;
                        InputStreamReader reader = new InputStreamReader(stream, charset);
                        content = N5.u0_2.j0(new BufferedReader(reader, 8192));
                    } else {
                        content = "";
                    }
                    text = new EditableSpannable(content);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        F4.h_2.o(stream, e);
                    }
                }
                F4.h_2.o(stream, null);
            }
            return text;
        } catch (Throwable thrown) {
            // Any failure, checked IOException included, passes through unwrapped, so the caller
            // sees the original exception type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
