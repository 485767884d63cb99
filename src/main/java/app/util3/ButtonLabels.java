package app.util3;

/** The confirm-open dialog's cancel label (app.storage.ThemedContent kind 1), written from its call: app.storage.ButtonContent's Cancel. */
public abstract class ButtonLabels {
    public static final d0.b_2 secondaryButtonLabel = new d0.b_2(1931470517, app.storage.ButtonContent.variant4, false);
}
