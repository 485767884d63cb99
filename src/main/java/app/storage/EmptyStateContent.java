/*
 * Composable content that draws one icon. When isDirectory is true it draws a down arrow labelled
 * with the current-directory-empty string; otherwise it draws a right arrow labelled with the
 * current-directory-file string.
 */
package app.storage;

import app.editor3.EditorHelpersKt;
import app.util.AppUtils;

public final class EmptyStateContent implements functions.Function2 {
    public final boolean isDirectory;

    public EmptyStateContent(boolean z) {
        this.isDirectory = z;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        runtime.Composer composer = (runtime.Composer) p1;
        int i = (Integer) p2;
        // Low bits equal to 2 mean the parent reported no change. If the composer can also skip,
        // the icon emitted last time is kept.
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.isDirectory) {
            // Separate group keys for the two branches let the composer tell which icon was
            // emitted and replace that group when the branch differs.
            composer.startReplaceGroup(-605960873);
            // The trailing 12 sets bits 2 and 3 of the defaults mask, matching the null and 0L
            // passed in those positions.
            material.IconKt.Icon(z0.ComposeUtils.getKeyboardArrowDownIcon(), AppUtils.getStringRes(com.qamar.ide.web.R.string.global_currentdirectoryEmpty, composer), null, 0L, composer, 0, 12);
            composer.endReplaceGroup(false);
        } else {
            composer.startReplaceGroup(-605956266);
            material.IconKt.Icon((v0.e_2) (Object) EditorHelpersKt.createKeyboardArrowRightIcon(), AppUtils.getStringRes(com.qamar.ide.web.R.string.global_currentDirectoryFile, composer), null, 0L, composer, 0, 12);
            composer.endReplaceGroup(false);
        }
        return base.Unit.INSTANCE;
    }
}
