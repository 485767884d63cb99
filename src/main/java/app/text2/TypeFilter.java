/*
 * A predicate over LayoutItem records that is true when the item's span is a StyleApplier,
 * returned as a boxed Boolean.
 */
package app.text2;

import app.richtext.StyleApplier;
import app.util2.Intrinsics;
import functions.Function1;

public final class TypeFilter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        LayoutItem layoutItem = (LayoutItem) obj;
        Intrinsics.checkNotNullParameter("it", layoutItem);
        return Boolean.valueOf(StyleApplier.class.isInstance(layoutItem.getSpan()));
    }
}
