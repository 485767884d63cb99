package app.browser.compose;

import app.ui3.StateHolder;

/** A browser plugin's entries in the browser window's overflow menu (for the page at url). */
public interface WindowPlugin {
    void render(StateHolder scope, String url, V.p_2 composer, int changed);
}
