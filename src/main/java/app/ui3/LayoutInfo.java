package app.ui3;

import android.content.res.Configuration;

/** The window's layout class: compact below 600 dp of width (phones held upright). */
public final class LayoutInfo {
    private LayoutInfo() {
    }

    public static boolean isCompact(V.p_2 composer) {
        Configuration configuration = (Configuration) composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return configuration.screenWidthDp < 600;
    }
}
