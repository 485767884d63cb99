package editor;

import android.content.Context;
import android.view.View;

import app.text2.EditableSpanned;
import app.ui.support.PopupHost;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionLabel owner;
    public final Context context;
    public final EditableSpanned model;
    public final PopupHost host;

    public ActionClickListener(ActionLabel actionLabel, Context context, EditableSpanned editableSpanned, PopupHost popupHost) {
        this.owner = actionLabel;
        this.context = context;
        this.model = editableSpanned;
        this.host = popupHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.owner.applyAction(this.context, this.model);
        PopupHost popupHost = this.host;
        View view = (View) popupHost.view;
        view.post(new SubscriptionState(0, popupHost));
    }
}
