package app.page;

import android.content.SharedPreferences;

import app.export.ExportRecomposeUpdate;
import app.export.ExportRecomposeUpdateAlt;
import app.export.NewFileUiKt;
import app.ui3.NodeRoute;

import com.daltalin.core.AppContextWrapper;

import java.io.File;
import java.io.IOException;

/**
 * The HTML template: the page text (indented as the HTML language settings say), its file, and
 * the "new HTML file" menu item and dialog of the file manager.
 */
public final class Outcome {
    /** Rethrows the failure a resumed coroutine was handed (kotlin.Result). */
    public static final void checkFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** One indent step: the HTML indent size in spaces, or in tabs when tabs are chosen. */
    public static final String indent(AppContextWrapper context) {
        SharedPreferences preferences = context.preferences;
        int size = preferences.getInt("com.daltalin.lang.html.pref.indent", 2);
        String unit = preferences.getBoolean("com.daltalin.lang.html.pref.use_tabs_for_indenting", false) ? "\t" : " ";
        return unit.repeat(size);
    }

    /** The page skeleton; head holds the lines after the meta line, body the lines of the body. */
    public static final String htmlPage(String indent, String head, String body) {
        return "<!DOCTYPE html>\n\n<html>\n<head>\n" + indent
                + "<meta http-equiv=\"CONTENT-TYPE\" content=\"text/html; charset=UTF-8\">\n" + head
                + indent + "<title>Hello, World!</title>\n</head>\n<body>\n" + body + "</body>\n</html>\n";
    }

    /** Writes a new page into file (it is replaced if it exists). */
    public static final void createHtmlFile(AppContextWrapper context, File file) throws IOException {
        kotlin.io.FilesKt.writeText(file, htmlPage(indent(context), "", indent(context) + "\n"), kotlin.text.Charsets.UTF_8);
    }

    public static final void newHtmlFileDialog(AppContextWrapper context, File dir, L6.a_2 onDismiss, V.p_2 composer, int changed) {
        composer.T(-1013322316);
        NewFileUiKt.NewFileDialog(new app.export.ExportTaskFactory(context, 1), dir, 1, (kotlin.jvm.functions.Function0) onDismiss, composer, 0);
        V.m0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ExportRecomposeUpdate(context, dir, onDismiss, changed, 1);
        }
    }

    public static final void newHtmlFileMenuItem(NodeRoute route, AppContextWrapper context, File dir, V.p_2 composer, int changed) {
        composer.T(1268544415);
        NewFileUiKt.NewFileMenuItem(route, new app.export.ExportTaskFactory(context, 1), dir, 1, composer, 0);
        V.m0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ExportRecomposeUpdateAlt(route, context, dir, changed, 1);
        }
    }
}
