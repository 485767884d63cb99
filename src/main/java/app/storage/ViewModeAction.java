/*
 * Applies a view mode chosen by caseIndex through FileManagerUi.selectAndDismiss, passing the
 * target and callback along.
 */
package app.storage;

import app.cache.ViewMode;
import app.ui.util.FileManagerUi;

import core.Unit;

import functions.Function0;
import functions.Function1;

public final class ViewModeAction implements Function0 {
    /**
     * caseIndex only picks the mode; every branch makes the same call with target and callback.
     */
    public final int caseIndex;
    public final Function1 target;
    public final Function0 callback;

    public ViewModeAction(Function1 target, Function0 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 target = this.target;
        Function0 callback = this.callback;

        // TREE serves as the mode for caseIndex 4 and for any index not listed.
        ViewMode viewMode = ViewMode.TREE;

        // Indexes 0 and 1 select ICONS, and 2 and 3 select LIST. For example, caseIndex 3 gives
        // LIST, while 7 or -1 fall to the default and give TREE.
        switch (this.caseIndex) {
            case 0:
                ViewMode viewMode2 = ViewMode.ICONS;
                FileManagerUi.selectAndDismiss(target, callback, viewMode2);
                return unit;
            case 1:
                ViewMode viewMode3 = ViewMode.ICONS;
                FileManagerUi.selectAndDismiss(target, callback, viewMode3);
                return unit;
            case 2:
                ViewMode viewMode4 = ViewMode.LIST;
                FileManagerUi.selectAndDismiss(target, callback, viewMode4);
                return unit;
            case 3:
                ViewMode viewMode5 = ViewMode.LIST;
                FileManagerUi.selectAndDismiss(target, callback, viewMode5);
                return unit;
            case 4:
                FileManagerUi.selectAndDismiss(target, callback, viewMode);
                return unit;
            default:
                FileManagerUi.selectAndDismiss(target, callback, viewMode);
                return unit;
        }
    }
}
