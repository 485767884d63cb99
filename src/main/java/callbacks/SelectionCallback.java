/*
 * Stores the text size picked in the terminal settings: the picker hands over an index, which is
 * looked up in the list of sizes, and the size found is written to the app preferences.
 */
package callbacks;

import app.terminal.ui.SettingsScreen;
import app.ui.common.ComposeUtils;

import java.util.List;

/** The text-size picker's choice (kind 18, the default size): the size at the picked index is stored. */
public final class SelectionCallback implements L6.c_2 {
    public final SettingsScreen screen;
    public final int defaultSize;
    public final List sizes;

    public SelectionCallback(SettingsScreen screen, int defaultSize, List sizes) {
        this.screen = screen;
        this.defaultSize = defaultSize;
        this.sizes = sizes;
    }

    @Override
    public final Object l(Object obj) {
        int index = ((Number) obj).intValue();
        // An index outside the list falls back to defaultSize, for example -1 or sizes.size();
        // index 2 of [10, 12, 14] stores 14.
        int size = index >= 0 && index < this.sizes.size() ? ((Number) this.sizes.get(index)).intValue() : this.defaultSize;
        ComposeUtils.getAppPreferences(this.screen.context).edit().putInt("com.daltalin.terminal.pref.text_size", size).apply();
        return x6.n_2.a;
    }
}
