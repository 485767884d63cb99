package shims;

/**
 * A message builder that R8 outlined from the editor's text classes (no library holds it).
 */
public final class EditorMessageBuilder {
    public static StringBuilder messageOf(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
