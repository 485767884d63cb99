/*
 * Click handler that applies one ActionLabel's action to the editable model and then queues
 * follow-up work for the popup holder.
 */
package editor;

import android.content.Context;
import android.view.View;

import app.text2.EditableSpanned;
import app.ui.support.PopupHolder;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionLabel owner;
    public final Context context;
    public final EditableSpanned model;
    public final PopupHolder host;

    public ActionClickListener(ActionLabel actionLabel, Context context, EditableSpanned editableSpanned, PopupHolder popupHost) {
        this.owner = actionLabel;
        this.context = context;
        this.model = editableSpanned;
        this.host = popupHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.owner.applyAction(this.context, this.model);
        PopupHolder popupHost = this.host;
        View view = (View) popupHost.content;
        // Posted rather than run inline, so the SubscriptionState built with the holder runs from
        // the content view's queue after this click returns and after the action is applied.
        view.post(new SubscriptionState(0, popupHost));
    }
}
