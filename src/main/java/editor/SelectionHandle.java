/*
 * Three handle roles; EnumSwitchMaps numbers them 1 to 3 for switches.
 */
package editor;

public enum SelectionHandle {
    CURSOR,
    SELECTION_START,
    SELECTION_END
}
