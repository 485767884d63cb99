/*
 * Builds, once at class load, an int array indexed by MessageLevel ordinal. TIP, LOG, DEBUG,
 * WARNING and ERROR map to 1 through 5, so a switch can branch on these small ints.
 */
package app.browser.compose;

import android.webkit.ConsoleMessage;

/** Lookup table used to switch on console message levels. */
public abstract class ConsoleMessageLevelMap {
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel;

    static {
        // Sized from values(), so any level not assigned below keeps 0. For example,
        // map[ERROR.ordinal()] reads 5.
        int[] map = new int[ConsoleMessage.MessageLevel.values().length];
        try {
            // Each assignment has its own catch. A level missing at run time then only leaves its
            // slot at 0, without stopping the other entries or the static initialiser.
            map[ConsoleMessage.MessageLevel.TIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsoleMessage.MessageLevel.LOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = map;
    }
}
