/*
 * Maps an X6.b_2 path to a SettingNode built from the captured title, subtitle, badge, click
 * action and order, after handing the path to M6.k_2.f.
 */
package app.ui3;

public final class PathToNodeMapper implements L6.c_2 {
    public final d0.b_2 title;
    public final L6.e_2 subtitle;
    public final L6.e_2 badge;
    public final L6.a_2 onClick;
    public final int order;

    public PathToNodeMapper(d0.b_2 $title, L6.e_2 $subtitle, L6.e_2 $badge, L6.a_2 onClick, int order) {
        this.title = $title;
        this.subtitle = $subtitle;
        this.badge = $badge;
        this.onClick = onClick;
        this.order = order;
    }

    @Override
    public final Object l(Object path) {
        X6.b_2 path2 = (X6.b_2) path;
        M6.k_2.f("path", path2);
        return new SettingNode(this.title, this.subtitle, this.badge, this.onClick, path2, this.order);
    }
}
