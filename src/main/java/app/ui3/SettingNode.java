/*
 * Route item for a setting entry, extending OrderedRouteItem. It holds a title, an optional
 * subtitle and badge, a click action, a path and an order. PathToNodeMapper builds these from a
 * path. Equality, hashing and the text form cover every field except secondaryOrder.
 */
package app.ui3;

import app.compose.ComposeErrors;

public final class SettingNode extends OrderedRouteItem {
    public final d0.b_2 title;
    public final L6.e_2 subtitle;
    public final L6.e_2 badge;
    public final L6.a_2 onClick;
    public final X6.b_2 path;
    public final int order;
    public final int secondaryOrder;

    public SettingNode(d0.b_2 $title, L6.e_2 $subtitle, L6.e_2 $badge, L6.a_2 onClick, X6.b_2 path, int order) {
        super();
        // Only onClick and path go through M6.k_2.f; title, subtitle and badge are stored as
        // given.
        M6.k_2.f("onClick", onClick);
        M6.k_2.f("path", path);
        this.title = $title;
        this.subtitle = $subtitle;
        this.badge = $badge;
        this.onClick = onClick;
        this.path = path;
        this.order = order;
        // 3 differs from ScreenNode's 1, so setting entries report their own secondary order.
        this.secondaryOrder = 3;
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
        if (!(object instanceof SettingNode)) {
            return false;
        }
        if (!M6.k_2.a(this.title, ((SettingNode) object).title)) {
            return false;
        }
        if (!M6.k_2.a(this.subtitle, ((SettingNode) object).subtitle)) {
            return false;
        }
        if (!M6.k_2.a(this.badge, ((SettingNode) object).badge)) {
            return false;
        }
        if (!M6.k_2.a(this.onClick, ((SettingNode) object).onClick)) {
            return false;
        }
        if (!M6.k_2.a(this.path, ((SettingNode) object).path)) {
            return false;
        }
        return this.order == ((SettingNode) object).order;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    public final int hashCode() {
        // subtitle and badge count as 0 when null. The fields are folded in declaration order,
        // multiplying by 31 at each step, and order is added last.
        int result = (this.title.hashCode() * 31) + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        L6.e_2 badge = this.badge;
        result = (result * 31) + (badge == null ? 0 : badge.hashCode());
        result = (result * 31) + this.onClick.hashCode();
        return ((result * 31) + this.path.hashCode()) * 31 + this.order;
    }

    public final String toString() {
        StringBuilder baseStringBuilder = new StringBuilder("SettingNode(title=").append(this.title).append(", subtitle=").append(this.subtitle).append(", badge=").append(this.badge).append(", onClick=").append(this.onClick).append(", path=").append(this.path).append(", order=");
        return ComposeErrors.appendIntAndClose(baseStringBuilder, this.order, ')');
    }
}
