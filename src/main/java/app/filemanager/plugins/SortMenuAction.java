/*
 * Opens one of two ChoiceDialogs with the stored sort setting preselected. Kind 0 lists sort
 * fields and reads the sort_by preference, and any other kind lists ascending and descending and
 * reads sort_order. Each dialog receives a SortChangeCallback built with the same context.
 */
package app.filemanager.plugins;

import app.dialogs.ChoiceDialog;
import app.errors.StartupException;
import app.filemanager.sort.SortChangeCallback;
import app.storage.SortField;
import app.storage.SortOrder;
import app.ui.common.ComposeUtils;
import com.qamar.ide.web.R;

import android.content.Context;

import java.util.List;

public final class SortMenuAction implements L6.a_2 {
    public final int kind;
    public final Context context;

    public SortMenuAction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object c() {
        int i;
        switch (this.kind) {
            case 0:
                Context context = this.context;
                int indexValue;
                // Rows are listed in name, size, time, type order, and the preselected index
                // computed below points into this list.
                List listOf = y6.o_2.p(context.getString(R.string.fmp_sorting_sort_by_name_pref), context.getString(R.string.fmp_sorting_sort_by_size_pref), context.getString(R.string.fmp_sorting_sort_by_time_pref), context.getString(R.string.fmp_sorting_sort_by_type_pref));
                String string = ComposeUtils.getAppPreferences(context).getString("com.daltalin.filemanager.pref.sort_by", "name");
                SortField sortField = SortField.SIZE;
                // The stored text picks a field only on an exact match. "name", an absent key
                // (which defaults to "name") and any unknown text all end as SortField.NAME.
                // Example: "time" fails the "size" test, passes the "time" test and keeps
                // SortField.TIME.
                if (!M6.k_2.a(string, "size")) {
                    sortField = SortField.TIME;
                    if (!M6.k_2.a(string, "time")) {
                        sortField = SortField.TYPE;
                        if (!M6.k_2.a(string, "type")) {
                            sortField = SortField.NAME;
                        }
                    }
                }
                // The row index equals the ordinal for ordinals 0 to 3. Any other SortField
                // constant throws StartupException before a dialog opens.
                int ordinal = sortField.ordinal();
                if (ordinal != 0) {
                    indexValue = 1;
                    if (ordinal != 1) {
                        indexValue = 2;
                        if (ordinal != 2) {
                            indexValue = 3;
                            if (ordinal != 3) {
                                throw new StartupException();
                            }
                        }
                    }
                } else {
                    indexValue = 0;
                }
                ChoiceDialog.show(context, null, listOf, indexValue, new SortChangeCallback(context, 4));
                return x6.n_2.a;
            default:
                Context context2 = this.context;
                List listOf2 = y6.o_2.p(context2.getString(R.string.fmp_sorting_sort_asc_pref), context2.getString(R.string.fmp_sorting_sort_desc_pref));
                String string2 = ComposeUtils.getAppPreferences(context2).getString("com.daltalin.filemanager.pref.sort_order", "ascending");
                SortOrder sortOrder = SortOrder.DESCENDING;
                // Only the exact text "descending" selects DESCENDING. The default "ascending" and
                // every other value give ASCENDING.
                if (!M6.k_2.a(string2, "descending")) {
                    sortOrder = SortOrder.ASCENDING;
                }
                // Ordinals 0 and 1 become rows 0 and 1 of the ascending and descending list, and
                // any other ordinal throws StartupException.
                i = sortOrder.ordinal();
                if (i != 0) {
                    if (i != 1) {
                        throw new StartupException();
                    }
                    i = 1;
                } else {
                    i = 0;
                }
                ChoiceDialog.show(context2, null, listOf2, i, new SortChangeCallback(context2, 1));
                return x6.n_2.a;
        }
    }
}
