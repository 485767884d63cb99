/*
 * Abstract group of windows identified by a WindowKey. Subclasses supply the icon, id, name and
 * order; toString shows the name, and compareTo sorts groups by order and then by name.
 */
package app.ui2;

import app.util2.Intrinsics;
import com.daltalin.core.AppContextWrapper;
import res.ResourceStrings;
import runtime.Composer;
import widgets.EditorSettingsKt;
import com.qamar.ide.web.R;

public abstract class WindowGroup implements Comparable {
    public final WindowKey key;

    public WindowGroup(WindowKey key) {
        this.key = key;
    }

    public abstract RailIcon getIcon();

    public abstract int getId();

    public abstract String getName();

    public abstract int getOrder();

    public void onAttached(AppContextWrapper context) {
        Intrinsics.checkNotNullParameter("context", context);
    }

    /**
     * The default placeholder draws the localized no_open_windows text inside one replace group.
     */
    public void renderPlaceholder(V.p_2 composer) {
        composer.startReplaceGroup(811075958);
        EditorSettingsKt.placeholderText(ResourceStrings.getStringRes(R.string.no_open_windows, composer), 0L, composer, 0);
        composer.end(false);
    }

    @Override
    public final String toString() {
        return getName();
    }

    /**
     * Uses the same order rule as Window2.compareTo (positives ascending, then 0, then negatives
     * ascending) but breaks ties by name. Example: two order-0 groups named Files and Build sort
     * with Build first.
     */
    @Override
    public final int compareTo(Object other) {
        WindowGroup windowGroup = (WindowGroup) other;
        Intrinsics.checkNotNullParameter("other", windowGroup);
        int order = getOrder();
        int order2 = windowGroup.getOrder();
        int intValue = 0;
        if (order != order2) {
            if (order == 0 || order2 == 0) {
                intValue = -Intrinsics.compare(order, order2);
            } else if ((order > 0) == (order2 > 0)) {
                intValue = Intrinsics.compare(order, order2);
            } else {
                intValue = -Intrinsics.compare(order, order2);
            }
        }
        return intValue != 0 ? intValue : getName().compareTo(windowGroup.getName());
    }
}
