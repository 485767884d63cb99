/*
 * Supplies a value chosen by mode. Mode 0 returns a new list of every HtmlAttribute in
 * InvokeLowDirectState.attributes whose elements list is empty, and every other mode returns
 * x6.n_2.a.
 */
package app.html;

import app.util3.InitHolder;

import java.util.ArrayList;

public final class EmptyElementsSupplier implements L6.a_2 {
    public final int mode;

    public EmptyElementsSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object c() {
        x6.n_2 unit;
        Iterable iterable;
        unit = x6.n_2.a;
        switch (this.mode) {
            case 0:
                iterable = (Iterable) InvokeLowDirectState.attributes;
                ArrayList arrayList = new ArrayList();
                // The filter keeps the source order and builds a fresh list on every call.
                for (Object obj : iterable) {
                    if (((HtmlAttribute) obj).elements.isEmpty()) {
                        arrayList.add(obj);
                    }
                }
                return arrayList;
            case 1:
                break;
            default:
                int value = InitHolder.value;
                break;
        }
        return unit;
    }
}
