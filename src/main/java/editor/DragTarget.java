/*
 * Three drag modes; EnumSwitchMaps numbers them 1 to 3 for switches.
 */
package editor;

public enum DragTarget {
    DRAGGING_CURSOR,
    DRAGGING_SELECTION_START,
    DRAGGING_SELECTION_END
}
