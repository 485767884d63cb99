package colors;

/** Foreground and background of a terminal theme, as Compose colours (packed longs). */
public class ColorSettings {
    public final long foreground;
    public final long background;

    public ColorSettings(long foreground, long background) {
        this.foreground = foreground;
        this.background = background;
    }
}
