package shims;

/**
 * A message builder that R8 outlined from the editor's text classes (no library holds it).
 */
public final class EditorDescribe {
    public static String describe(int value, String prefix) {
        return prefix + value;
    }
}
