/*
 * One raw Comparator whose kind picks among nine branches over unrelated element types. Callers
 * must pass elements of the type their kind casts to, or compare throws ClassCastException. Kinds
 * 2, 5 and 6 sort ascending by a number, kind 7 layers several keys, and the default puts larger
 * depth values first.
 */
package editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.WeakHashMap;

import app.entries.Entry;
import app.indent.Range;
import app.indent.RangeEnd;
import app.text2.LayoutItem;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = 0;
        switch (kind) {
            case 0:
                // Kind 0 never returns a result; it always throws.
                throw org.apache.commons.compress.harmony.pack200.a_2.u(obj);
            case 1:
                {
                    Entry entry = (Entry) obj;
                    Entry entry2 = (Entry) obj2;
                    return F4.h_2.p(entry.value, entry2.value);
                }
            case 2:
                {
                    Long l = (Long) obj;
                    Long l2 = (Long) obj2;
                    return Long.compare(l, l2);
                }
            case 3:
                // Here obj2's key is passed first, unlike kinds 1 and 4, which pass the first
                // element's key first.
                return F4.h_2.p(((Range) obj2) instanceof RangeEnd, ((Range) obj) instanceof RangeEnd);
            case 4:
                {
                    LayoutItem layoutItem = (LayoutItem) obj;
                    LayoutItem layoutItem2 = (LayoutItem) obj2;
                    return F4.h_2.p(Integer.valueOf(layoutItem.getStart()), Integer.valueOf(layoutItem2.getStart()));
                }
            case 5:
                {
                    View view = (View) obj;
                    View view2 = (View) obj2;
                    // Ascending by top edge: tops 10 and 30 give -20, so the view higher on screen
                    // sorts first.
                    return view.getTop() - view2.getTop();
                }
            case 6:
                {
                    j1.h_2 item = (j1.h_2) obj;
                    j1.h_2 item2 = (j1.h_2) obj2;
                    return item.b - item2.b;
                }
            case 7:
                {
                    m2.l_2 slot = (m2.l_2) obj;
                    m2.l_2 slot2 = (m2.l_2) obj2;
                    RecyclerView recyclerView = slot.d;
                    // Slots whose d is non-null sort before slots whose d is null. When both or
                    // neither are null, the a flag decides next.
                    if (!(recyclerView == null) != !(slot2.d == null)) {
                        if (recyclerView == null) {
                            return 1;
                        }
                        return -1;
                    } else if (slot.a == slot2.a) {
                        // With equal a flags, the larger b comes first and ties fall to the
                        // smaller c. For example, b 5 against b 3 gives 3 - 5 = -2, which places
                        // the b 5 slot first.
                        int diff = slot2.b - slot.b;
                        if (diff != 0) {
                            return diff;
                        }
                        int diff2 = slot.c - slot2.c;
                        if (diff2 != 0) {
                            i = diff2;
                        }
                        return i;
                    } else if (slot.a) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            default:
                {
                    View view3 = (View) obj;
                    View view4 = (View) obj2;
                    WeakHashMap weakHashMap = D1.Q.a;
                    float depth = D1.I_2.h(view3);
                    float depth2 = D1.I_2.h(view4);
                    // Higher views sort first.
                    if (depth > depth2) {
                        return -1;
                    }
                    if (depth < depth2) {
                        return 1;
                    }
                    return 0;
                }
        }
    }
}
