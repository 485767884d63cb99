package units;

/**
 * The unit a size is given in: density-independent pixels or screen pixels (the two that
 * CursorDrawer and TextRun convert between).
 */
public enum DimensionUnit {
    DP,
    PX
}
