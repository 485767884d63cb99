/*
 * Click handler for a menu button that shows a popup menu of ActionLabel entries. Each click
 * builds a new PopupMenu anchored to the button from the current contents of items, in list order.
 * Each entry is labelled by its ActionLabel and gets an EditorMenuClickListener carrying that
 * label, the context, the model and the popup holder.
 */
package editor;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import M6.k_2;
import app.text2.EditableSpanned;
import app.ui.support.PopupHolder;

import java.util.ArrayList;
import java.util.Iterator;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final Context context;
    public final ImageButton button;
    /**
     * Every element must be an ActionLabel, or the cast in onClick fails; an empty list shows a
     * menu with no entries.
     */
    public final ArrayList items;
    public final EditableSpanned model;
    public final PopupHolder host;

    public PopupMenuClickListener(Context context, ImageButton imageButton, ArrayList arrayList, EditableSpanned editableSpanned, PopupHolder popupHost) {
        this.context = context;
        this.button = imageButton;
        this.items = arrayList;
        this.model = editableSpanned;
        this.host = popupHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Context context = this.context;
        // The menu is rebuilt on every click, so changes to items show up the next time it opens.
        PopupMenu popupMenu = new PopupMenu(context, this.button);
        ArrayList arrayList = this.items;
        EditableSpanned editableSpanned = this.model;
        PopupHolder popupHost = this.host;
        Iterator iterator = arrayList.iterator();
        k_2.e("iterator(...)", iterator);
        while (iterator.hasNext()) {
            Object next = iterator.next();
            k_2.e("next(...)", next);
            ActionLabel actionLabel = (ActionLabel) next;
            MenuItem add = popupMenu.getMenu().add(actionLabel.getLabel(context));
            // Each item gets its own listener, so a tap applies the action of the entry it was
            // built for.
            add.setOnMenuItemClickListener(new EditorMenuClickListener(actionLabel, context, editableSpanned, popupHost));
        }
        popupMenu.show();
    }
}
