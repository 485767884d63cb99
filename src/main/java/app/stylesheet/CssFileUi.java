/*
 * Shows the "new CSS file" dialog and menu item by handing each to the shared NewFileUi
 * composables, with an ExportTaskFactory built on the given context. Afterwards each method asks
 * the composer for a scope and, when one comes back, stores there an object built from its own
 * arguments.
 */
package app.stylesheet;

import app.export.ExportRecomposeUpdate;
import app.export.ExportRecomposeUpdateAlt;
import app.export.NewFileUiKt;
import app.ui3.NodeRoute;

import com.daltalin.core.AppContextWrapper;

import java.io.File;

/** The CSS template's "new CSS file" menu item and dialog of the file manager. */
public final class CssFileUi {
    public static final void newCssFileDialog(AppContextWrapper context, File dir, L6.a_2 onDismiss, V.p_2 composer, int changed) {
        composer.T(-1580153305);
        // A new ExportTaskFactory is built on each call; the directory and dismiss callback pass
        // through unchanged.
        NewFileUiKt.NewFileDialog(new app.export.ExportTaskFactory(context, 0), dir, 0, onDismiss, composer, 0);
        V.m0_2 scope = composer.r();
        if (scope != null) {
            // With a null scope nothing is stored; otherwise the stored object carries this call's
            // context, directory, callback and changed value.
            scope.d = new ExportRecomposeUpdate(context, dir, onDismiss, changed, 0);
        }
    }

    public static final void newCssFileMenuItem(NodeRoute route, AppContextWrapper context, File dir, V.p_2 composer, int changed) {
        composer.T(786236270);
        NewFileUiKt.NewFileMenuItem(route, new app.export.ExportTaskFactory(context, 0), dir, 0, composer, 0);
        V.m0_2 scope = composer.r();
        if (scope != null) {
            // The menu item stores the route in place of a dismiss callback.
            scope.d = new ExportRecomposeUpdateAlt(route, context, dir, changed, 0);
        }
    }
}
