package shims;

/**
 * The StringBuilder tail R8 outlined from the undo actions' labels: append two strings.
 */
public final class EditorAppendTexts {
    public static String finish(StringBuilder builder, String text, String last) {
        return builder.append(text).append(last).toString();
    }
}
