package app.ui2;

/**
 * The pane shown in fullscreen: the rail group whose selected window fills the frame.
 */
public final class SlotSelection {
    public final RailGroupState railGroup;
    public final Object pane;

    public SlotSelection(RailGroupState railGroup, Object pane) {
        this.railGroup = railGroup;
        this.pane = pane;
    }
}
