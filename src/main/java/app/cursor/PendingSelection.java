package app.cursor;

/**
 * A selection request held while the cursor span moves; onAttach and onDetach replay it.
 */
public final class PendingSelection {
    public final int start;
    public final int end;
    public final Float goalX;
    public final CursorAnchor anchorEdge;
    public final boolean trackMove;

    public PendingSelection(int start, int end, Float goalX, CursorAnchor anchorEdge, boolean trackMove) {
        this.start = start;
        this.end = end;
        this.goalX = goalX;
        this.anchorEdge = anchorEdge;
        this.trackMove = trackMove;
    }
}
