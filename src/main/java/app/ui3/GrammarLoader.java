/*
 * Deferred task whose mode is fixed by which constructor is used. Mode 0, built from (Context,
 * path), calls ChoiceDialog.prepareAssets. Mode 1, built from (path, Context), loads a grammar
 * from the app's assets: it rejects the main thread, picks a parser by file suffix and opens
 * "grammars/" plus the path. The stream is closed whether loading succeeds or throws, and any
 * Throwable is rethrown unchanged through sneakyThrow.
 */
package app.ui3;

import android.content.Context;

import app.constraint.ConstraintUtils;
import app.dialog.ChoiceDialog;
import threading.ThreadAssert;
import app.textmate.JsonGrammar;
import app.textmate.PlainGrammar;
import app.textmate.TextMateGrammar;
import app.compose.helpers.ComposeUiHelpers;

import java.io.InputStream;

public final class GrammarLoader implements L6.a_2 {
    public final int mode;
    public final Context context;
    public final String path;

    public GrammarLoader(Context context, String path) {
        this.mode = 0;
        this.context = context;
        this.path = path;
    }

    @Override
    public final Object c() {
        try {
            switch (this.mode) {
                case 0:
                    ChoiceDialog.prepareAssets(this.context, this.path);
                    return x6.n_2.a;
                default:
                    // Calling mode 1 on the main thread throws IllegalStateException, so this task
                    // must run on a background thread.
                    if (ThreadAssert.isMainThread()) {
                        throw new IllegalStateException("The grammar shouldn't be loaded on the main thread");
                    } else {
                        String str = this.path;
                        // When U6.p_2.r0 holds for the path with ".json" and false, JsonGrammar is
                        // used; in every other case PlainGrammar is used.
                        ConstraintUtils parser = U6.p_2.r0(str, ".json", false) ? JsonGrammar.instance : PlainGrammar.instance;
                        InputStream open = this.context.getAssets().open("grammars/".concat(str));
                        TextMateGrammar grammar;
                        try {
                            M6.k_2.c(open);
                            grammar = parser.loadGrammar(open);
                        } catch (Throwable th) {
                            ComposeUiHelpers.closeWithSuppressed(open, th);
                            throw th;
                        }
                        // On the success path the stream is closed with no pending error before
                        // the grammar is returned.
                        ComposeUiHelpers.closeWithSuppressed(open, null);
                        return grammar;
                    }
            }
        } catch (Throwable th) {
            // Nothing is wrapped: checked and unchecked Throwables propagate as they are.
            throw sneakyThrow(th);
        }
    }

    public GrammarLoader(String path, Context context) {
        this.mode = 1;
        this.path = path;
        this.context = context;
    }

    // Rethrows checked exceptions from the asset stream without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
