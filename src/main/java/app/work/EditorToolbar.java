package app.work;

import app.storage.EditorState;
import app.storage.FileConfiguration;
import app.ui3.ComposeContentLambda;

import com.qamar.ide.web.R;

import editor.EditorSettingsKt;

/**
 * The file browser's top-bar actions (app.ui2.ComposeLambda kind 3; written from its call, no file holds it): the
 * overflow button whose menu is app.ui3.ComposeContentLambda kind 1 (the slot's entries, then the items of the
 * state's mode), drawn as the browser window's overflow menu is. Its icon and description (MoreVert, more_options)
 * no file shows for it: the plainest, the browser's.
 */
public final class EditorToolbar {
    public static final void toolbarActions(EditorState state, FileConfiguration config, d0.b_2 slot, V.p_2 composer, int changed) {
        EditorSettingsKt.menuButton(T3.a_2.K(), D4.a_2.I(R.string.more_options, composer), 0.0f,
                d0.g_2.c(-1147142369, new ComposeContentLambda(slot, state, config, 1), composer), composer, 3072, 4);
    }
}
