/*
 * Route item for a screen entry, extending OrderedRouteItem. It holds a title, an optional
 * subtitle and icon, a path and an order. Equality, hashing and text form cover those five fields
 * but not secondaryOrder, which is always 1.
 */
package app.ui3;

import app.compose.ComposeErrors;

public final class ScreenNode extends OrderedRouteItem {
    public final String title;
    public final String subtitle;
    public final L6.e_2 icon;
    public final X6.b_2 path;
    public final int order;
    public final int secondaryOrder;

    public ScreenNode(String title, String subtitle, L6.e_2 $icon, X6.b_2 path, int order) {
        super();
        // Only title and path go through M6.k_2.f; subtitle and icon are stored as given.
        M6.k_2.f("title", title);
        M6.k_2.f("path", path);
        this.title = title;
        this.subtitle = subtitle;
        this.icon = $icon;
        this.path = path;
        this.order = order;
        // Fixed at 1, while SettingNode uses 3, so the two node kinds report different secondary
        // orders.
        this.secondaryOrder = 1;
    }

    @Override
    public final int getSecondaryOrder() {
        return this.secondaryOrder;
    }

    @Override
    public final X6.b_2 getPath() {
        return this.path;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScreenNode)) {
            return false;
        }
        if (!M6.k_2.a(this.title, ((ScreenNode) object).title)) {
            return false;
        }
        if (!M6.k_2.a(this.subtitle, ((ScreenNode) object).subtitle)) {
            return false;
        }
        if (!M6.k_2.a(this.icon, ((ScreenNode) object).icon)) {
            return false;
        }
        if (!M6.k_2.a(this.path, ((ScreenNode) object).path)) {
            return false;
        }
        return this.order == ((ScreenNode) object).order;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    public final int hashCode() {
        // subtitle and icon count as 0 when null, while title and path are read directly. Each
        // step multiplies the running value by 31 before adding the next field, and order is added
        // last.
        int result = (this.title.hashCode() * 31) + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        L6.e_2 icon = this.icon;
        result = (result * 31) + (icon == null ? 0 : icon.hashCode());
        return ((result * 31) + this.path.hashCode()) * 31 + this.order;
    }

    public final String toString() {
        StringBuilder baseStringBuilder = new StringBuilder("ScreenNode(title=").append(this.title).append(", subtitle=").append(this.subtitle).append(", icon=").append(this.icon).append(", path=").append(this.path).append(", order=");
        return ComposeErrors.appendIntAndClose(baseStringBuilder, this.order, ')');
    }
}
