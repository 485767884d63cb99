package editor;

/** The screen an editor is shown on, as its drawers read it: the density (pixels per dp). */
public final class ScreenMetrics {
    public final float density;

    public ScreenMetrics(float density) {
        this.density = density;
    }
}
