/*
 * Listens for clicks on a menu item. It applies an ActionLabel's action to the text model, then
 * posts a kind 0 SubscriptionState to the popup's content view, which dismisses the popup window
 * later on the UI thread.
 */
package editor;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import app.text2.EditableSpanned;
import app.ui.support.PopupHolder;

/** An action of the action bar's overflow menu: runs it on the text, then dismisses the bar. */
public final class EditorMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final ActionLabel owner;
    public final Context context;
    public final EditableSpanned model;
    public final PopupHolder host;

    public EditorMenuClickListener(ActionLabel actionLabel, Context context, EditableSpanned editableSpanned, PopupHolder popupHost) {
        this.owner = actionLabel;
        this.context = context;
        this.model = editableSpanned;
        this.host = popupHost;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.owner.applyAction(this.context, this.model);
        ((View) this.host.content).post(new SubscriptionState(0, this.host));
        // Returning true marks the click as handled.
        return true;
    }
}
