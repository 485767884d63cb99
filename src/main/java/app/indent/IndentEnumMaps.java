/*
 * Lookup tables from enum ordinals to small case numbers, filled once when the class initializes.
 * IndentDeleteMode ordinals 0, 1 and 2 become 1, 2 and 3, and Kind ordinals 0 and 1 become 1 and
 * 2, with every other slot left at 0.
 */
package app.indent;

import cursor.Command;
import model.Kind;

public abstract class IndentEnumMaps {
    public static final int[] $SwitchMap$indent$IndentDeleteMode;
    public static final int[] $SwitchMap$model$Kind;

    static {
        int[] deleteModes = new int[IndentDeleteMode.values().length];
        try {
            deleteModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deleteModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deleteModes[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] commands = new int[Command.values().length];
        try {
            commands[37] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            commands[48] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            commands[49] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$indent$IndentDeleteMode = deleteModes;
        // The table is sized from Kind.values(), so Kind needs at least two constants. Otherwise
        // the ArrayIndexOutOfBoundsException, which the catch does not take, fails class
        // initialization.
        int[] kinds = new int[Kind.values().length];
        try {
            kinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$Kind = kinds;
    }
}
