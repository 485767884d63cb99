/*
 * Recomposition callback for the new-item menu entries: g calls one of four menu-item functions
 * with the captured route, context and file. The variant picks the function: 0 the CSS entry, 1
 * the HTML entry, 2 the JS entry, and any other value the project entry. The composer is the first
 * argument of g, and the call returns n_2.a.
 */
package app.export;

import app.ui3.NodeRoute;

import V.p_2;

import com.daltalin.core.AppContextWrapper;

import java.io.File;

import app.util3.ProjectUtils;

import app.page.Outcome;

import app.stylesheet.CssFileUi;

import x6.n_2;

public final class ExportRecomposeUpdateAlt implements L6.e_2 {
    public final int variant;
    /**
     * Handed unchanged to whichever menu-item function runs.
     */
    public final NodeRoute route;
    public final AppContextWrapper context;
    public final File file;
    /**
     * Reaches V.d_2.Z only after 1 is ORed in, so the low bit is always set before conversion,
     * whatever was captured.
     */
    public final int changedFlags;

    public ExportRecomposeUpdateAlt(NodeRoute nodeRoute, AppContextWrapper appContextWrapper, File file, int i, int i2) {
        this.variant = i2;
        this.route = nodeRoute;
        this.context = appContextWrapper;
        this.file = file;
        this.changedFlags = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int i = this.variant;
        // For example, stored flags of 6 become 7 before Z is applied, and stored flags of 7 stay
        // 7.
        int iZ = V.d_2.Z(this.changedFlags | 1);
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                NodeRoute nodeRoute = this.route;
                AppContextWrapper appContextWrapper = this.context;
                File file = this.file;
                CssFileUi.newCssFileMenuItem(nodeRoute, appContextWrapper, file, composer, iZ);
                break;
            case 1:
                NodeRoute nodeRoute2 = this.route;
                AppContextWrapper appContextWrapper2 = this.context;
                File file2 = this.file;
                Outcome.newHtmlFileMenuItem(nodeRoute2, appContextWrapper2, file2, composer, iZ);
                break;
            case 2:
                NodeRoute nodeRoute3 = this.route;
                AppContextWrapper appContextWrapper3 = this.context;
                File file3 = this.file;
                ProjectUtils.newJsFileMenuItem(nodeRoute3, appContextWrapper3, file3, composer, iZ);
                break;
            default:
                NodeRoute nodeRoute4 = this.route;
                AppContextWrapper appContextWrapper4 = this.context;
                File file4 = this.file;
                ProjectUtils.newProjectMenuItem(nodeRoute4, appContextWrapper4, file4, composer, iZ);
                break;
        }
        return n_2.a;
    }
}
