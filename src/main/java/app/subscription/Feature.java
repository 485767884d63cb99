/*
 * Serializable value that pairs a title with a list of item strings. Both are read through
 * Context.getString during construction, so later code never needs the Context. One constructor
 * maps a list of resource ids in order; the other builds that list from a single id and delegates.
 * equals, hashCode and toString cover exactly title and items.
 */
package app.subscription;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Feature implements Serializable {
    public final String title;
    public final ArrayList items;

    public Feature(int titleRes, Context context, List itemResIds) {
        M6.k_2.f("context", context);
        String string = context.getString(titleRes);
        M6.k_2.e("getString(...)", string);
        Iterable iterable = (Iterable) itemResIds;
        ArrayList arrayList = new ArrayList(y6.p_2.t(iterable, 10));
        // Each element must be a Number, because its intValue is the id that is looked up. An
        // empty list gives an empty items list, and the title is still set.
        for (Number number : (Iterable<Number>) iterable) {
            String itemText = context.getString(number.intValue());
            M6.k_2.e("getString(...)", itemText);
            arrayList.add(itemText);
        }
        this.title = string;
        this.items = arrayList;
    }

    public Feature(Context context, int titleRes, int itemRes) {
        this(titleRes, context, p7.b_2.j(Integer.valueOf(itemRes)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Feature)) {
            return false;
        }
        Feature feature = (Feature) obj;
        if (!M6.k_2.a(this.title, feature.title)) {
            return false;
        }
        return M6.k_2.a(this.items, feature.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Feature(title=" + this.title + ", items=" + this.items + ")";
    }
}
