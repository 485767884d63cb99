/*
 * Builds and shows a platform single-choice dialog from a list of labels, reporting the tapped
 * index and closing on the first tap.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A single-choice dialog: the chosen index goes to onChoice, then the dialog closes. */
public final class ChoiceDialog {
    public static final AlertDialog show(Context context, String title, List labels, int checked, Function1 onChoice) {
        M6.k_2.f("context", context);
        M6.k_2.f("labels", labels);
        M6.k_2.f("onChoice", onChoice);
        // The builder takes CharSequence items, so the list is copied into an array; checked
        // preselects that index, and -1 preselects none.
        CharSequence[] items = (CharSequence[]) labels.toArray(new CharSequence[0]);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    onChoice.invoke(Integer.valueOf(which));
                    dialog.dismiss();
                })
                .show();
    }
}
