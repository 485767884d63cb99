/*
 * Recomposition callback that calls one of four new-item dialogs again with the captured context,
 * target file and dismiss callback. The variant picks the dialog: 0 the CSS file dialog, 1 the
 * HTML file dialog, 2 the JS file dialog, and any other value the project dialog. The composer
 * arrives as the first argument of g, the second is cast to Integer, and the return value is
 * n_2.a.
 */
package app.export;

import V.p_2;

import com.daltalin.core.AppContextWrapper;

import java.io.File;

import app.util3.ProjectUtils;

import app.page.Outcome;

import app.stylesheet.CssFileUi;

import x6.n_2;

public final class ExportRecomposeUpdate implements L6.e_2 {
    public final int variant;
    /**
     * Flags captured from the original call; g ORs in 1 and passes the result through V.d_2.Z
     * before handing it to the dialog.
     */
    public final int changedFlags;
    public final AppContextWrapper context;
    public final File file;
    /**
     * Passed unchanged to whichever dialog runs, as its dismiss callback.
     */
    public final L6.a_2 onDismiss;

    public ExportRecomposeUpdate(AppContextWrapper appContextWrapper, File file, L6.a_2 function0, int i, int i2) {
        this.variant = i2;
        this.context = appContextWrapper;
        this.file = file;
        this.onDismiss = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int i = this.variant;
        // Bit 0 is forced on before conversion, so a stored value of 0 reaches Z as 1 and a stored
        // 4 reaches it as 5.
        int iZ = V.d_2.Z(this.changedFlags | 1);
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                AppContextWrapper appContextWrapper = this.context;
                File file = this.file;
                L6.a_2 function0 = this.onDismiss;
                CssFileUi.newCssFileDialog(appContextWrapper, file, function0, composer, iZ);
                break;
            case 1:
                AppContextWrapper appContextWrapper2 = this.context;
                File file2 = this.file;
                L6.a_2 function02 = this.onDismiss;
                Outcome.newHtmlFileDialog(appContextWrapper2, file2, function02, composer, iZ);
                break;
            case 2:
                AppContextWrapper appContextWrapper3 = this.context;
                File file3 = this.file;
                L6.a_2 function03 = this.onDismiss;
                ProjectUtils.newJsFileDialog(appContextWrapper3, file3, function03, composer, iZ);
                break;
            default:
                AppContextWrapper appContextWrapper4 = this.context;
                File file4 = this.file;
                L6.a_2 function04 = this.onDismiss;
                ProjectUtils.newProjectDialog(appContextWrapper4, file4, function04, composer, iZ);
                break;
        }
        return n_2.a;
    }
}
