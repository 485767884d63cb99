package editor;

/** A labelled top-bar action; app.ui3.ScreenLambda case 3 shows its label as the icon's description. */
public final class ActionItem {
    public String label;
}
