package shims;

import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

/**
 * R8 helpers of the start's files that exist in no library (names/10-start.txt): library classes merged into one
 * with an int constructor, the static caches of icons built in code, outlined string joins.
 */
public final class StartShims {
    /** Filled.Menu and Filled.ArrowBack, built on first use by WindowPanel. */
    public static androidx.compose.ui.graphics.vector.ImageVector menuIcon;
    public static androidx.compose.ui.graphics.vector.ImageVector backIcon;

    public static androidx.compose.ui.graphics.vector.ImageVector getMenuIcon() {
        return menuIcon;
    }

    public static void setMenuIcon(androidx.compose.ui.graphics.vector.ImageVector icon) {
        menuIcon = icon;
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getBackIcon() {
        return backIcon;
    }

    public static void setBackIcon(androidx.compose.ui.graphics.vector.ImageVector icon) {
        backIcon = icon;
    }

    /** Outlined: a + b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** WindowInsetsControllerCompat's constructor as R8 inlined it (D1.*: its implementation for the API level, package-private in androidx.core) over the decor view the keyboard controller was made on. */
    public static androidx.core.view.WindowInsetsControllerCompat insetsController(android.view.Window window, androidx.core.view.SoftwareKeyboardControllerCompat keyboard) {
        return new androidx.core.view.WindowInsetsControllerCompat(window, window.getDecorView());
    }

    /** TimeModule's event clock (a WallTimeClock), made where R8 passed a class id. */
    public static WallTimeClock wallTimeClock(int id) {
        return new WallTimeClock();
    }

    /** TimeModule's uptime clock, made where R8 passed a class id. */
    public static UptimeClock uptimeClock(int id) {
        return new UptimeClock();
    }

    /** WindowPanel's editor title: with auto save on (the editor's default) no unsaved-changes asterisk is shown. */
    public static boolean shouldHideAsterisk(androidx.compose.runtime.Composer composer) {
        return Boolean.TRUE.equals(settings.PreferenceStateKt.rememberPreference("com.daltalin.editor.pref.auto_save", Boolean.TRUE, composer, 0));
    }
}
