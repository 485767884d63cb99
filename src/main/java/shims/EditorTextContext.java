package shims;

/**
 * R8-outlined helpers of TextImage (app.ui.support.ComposeHelpers holder): the shaping context of
 * a run, which is the whole line, so that characters around the run shape it.
 */
public final class EditorTextContext {
    public static int contextStart(int index, String text) {
        return 0;
    }

    public static int contextEnd(int index, String text) {
        return text.length();
    }

    public static int charsContextEnd(int index, char[] text) {
        return text.length;
    }
}
