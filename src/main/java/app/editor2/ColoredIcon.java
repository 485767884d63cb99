package app.editor2;

/**
 * The icon of a key bar row button (app.util.AppUtils.showTextMenu) in the content colour: kind 1 the line start
 * (CursorCommand 11), kind 0 the line end (CursorCommand 12).
 */
public final class ColoredIcon implements L6.e_2 {
    public final long color;
    public final int kind;

    public ColoredIcon(long color, int kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.p_2 composer = (V.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
            return x6.n_2.a;
        }
        material.MaterialIcon.icon(this.kind == 1 ? KeyBarIcons.lineStart() : KeyBarIcons.lineEnd(), null, null, this.color, composer, 48, 4);
        return x6.n_2.a;
    }
}
