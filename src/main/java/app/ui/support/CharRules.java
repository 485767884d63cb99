package app.ui.support;

/** Which characters the editor's extra-keys setting leaves out (TaskRunner kind 7). */
public final class CharRules {
    public static boolean isIgnored(Character ch) {
        return Character.isWhitespace(ch.charValue());
    }
}
