package app.filemanager.sort;

import android.content.Context;
import app.filemanager.util.FileManagerUtils;
import app.storage.SortField;
import app.storage.SortOrder;

/**
 * The choice of SortMenuAction's dialogs (kind 4 the sort field, any other kind the sort order): the index chosen,
 * in the order of SortField or SortOrder, is kept in the file manager's preferences.
 */
public final class SortChangeCallback implements L6.c_2 {
    public final Context context;
    public final int kind;

    public SortChangeCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object l(Object index) {
        int which = ((Number) index).intValue();
        if (this.kind == 4) {
            FileManagerUtils.setSortBy(this.context, SortField.values()[which]);
        } else {
            FileManagerUtils.setSortOrder(this.context, SortOrder.values()[which]);
        }
        return x6.n_2.a;
    }
}
