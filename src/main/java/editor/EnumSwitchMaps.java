/*
 * Holds two lookup tables that turn an enum constant's ordinal into a 1-based case number for
 * switches over SelectionHandle and DragTarget.
 */
package editor;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$editor$SelectionHandle;
    public static final int[] $SwitchMap$editor$DragTarget;

    static {
        // Each table is sized by values(), so an ordinal with no entry keeps 0. Example:
        // DRAGGING_SELECTION_END has ordinal 2, so the DragTarget table holds 3 at index 2.
        int[] iArr = new int[SelectionHandle.values().length];
        try {
            // A NoSuchFieldError here leaves that slot at 0 instead of failing class
            // initialization.
            iArr[SelectionHandle.CURSOR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SelectionHandle.SELECTION_START.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SelectionHandle.SELECTION_END.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$editor$SelectionHandle = iArr;
        int[] iArr2 = new int[DragTarget.values().length];
        try {
            iArr2[DragTarget.DRAGGING_CURSOR.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[DragTarget.DRAGGING_SELECTION_START.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[DragTarget.DRAGGING_SELECTION_END.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$editor$DragTarget = iArr2;
    }
}
