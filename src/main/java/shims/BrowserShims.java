package shims;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

/** R8 helpers that exist in no library, mapped from names/60-browser.txt. */
public final class BrowserShims {
    /** The Filled.Web vector, built once by BrowserWindow.renderPane (R8 kept it in a static field). */
    public static ImageVector webIcon;

    public static ImageVector getWebIcon() {
        return webIcon;
    }

    public static void setWebIcon(ImageVector imageVector) {
        webIcon = imageVector;
    }

    /** Outlined: remembers the composite key hash and sets it on the node being emitted. */
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), block);
    }
}
