package shims;

/**
 * A message builder that R8 outlined from the editor's text classes (no library holds it).
 */
public final class EditorMessage {
    public static String formatMessage(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
