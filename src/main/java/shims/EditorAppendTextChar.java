package shims;

/**
 * The StringBuilder tail R8 outlined from the grammar spans' labels: append a string and a char.
 */
public final class EditorAppendTextChar {
    public static String finish(StringBuilder builder, String text, char last) {
        return builder.append(text).append(last).toString();
    }
}
