package shims;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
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

    /** The Filled.OpenInBrowser and Filled.DesktopWindows vectors the browser menu builds once. */
    public static ImageVector openInBrowserIcon, desktopWindowsIcon;

    public static ImageVector getOpenInBrowserIcon() {
        return openInBrowserIcon;
    }

    public static void setOpenInBrowserIcon(ImageVector imageVector) {
        openInBrowserIcon = imageVector;
    }

    public static ImageVector getDesktopWindowsIcon() {
        return desktopWindowsIcon;
    }

    public static void setDesktopWindowsIcon(ImageVector imageVector) {
        desktopWindowsIcon = imageVector;
    }

    /** The alignment of Arrangement.spacedBy(space, Alignment.CenterVertically): (size, layoutDirection) -> offset. */
    public static Function2 centerVertically(int arity, int kind) {
        return (size, layoutDirection) -> Integer.valueOf(Alignment.Companion.getCenterVertically().align(0, ((Integer) size).intValue()));
    }

    /** Composer.Empty as the project window compares it (the marker of shims.ComposeShims). */
    public static androidx.compose.runtime.SnapshotMutationPolicy empty() {
        return ComposeShims.EMPTY;
    }

    /** An icon button (R8-merged composable): icon, description, three defaults, click. */
    public static void iconButton(ImageVector icon, String description, Object modifier, Object enabled, Object colors, Function0 onClick, Composer composer, int changed, int defaults) {
        app.browser.compose.BrowserUiKt.BrowserIconButton(icon, description, onClick, composer, 0);
    }

    /**
     * An overflow button with its menu (R8-merged composable; the browser's and the terminal's top bars), its menu's
     * width in dp unless defaulted; its restart group recomposes through app.ui3.MenuIconContent.
     */
    public static void overflowButton(ImageVector icon, String description, float width, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-616686843);
        app.browser.compose.BrowserUiKt.BrowserOverflowButton(icon, description, width, content, composer, 0, defaults & 4);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new app.ui3.MenuIconContent((v0.e_2) (Object) icon, description, width, (d0.b_2) content, changed, defaults));
        }
    }

    /** The text shown for an empty list (R8-merged composable); its restart group recomposes through app.ui3.MenuTimestampContent. */
    public static void placeholderText(String text, long color, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1984270611);
        app.browser.compose.BrowserUiKt.BrowserPlaceholderText(text, color, composer, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new app.ui3.MenuTimestampContent(changed, color, text));
        }
    }
}
