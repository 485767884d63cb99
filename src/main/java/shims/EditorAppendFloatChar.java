package shims;

/**
 * The StringBuilder tail R8 outlined from the input events' toString: append a float and a char.
 */
public final class EditorAppendFloatChar {
    public static String finish(StringBuilder builder, float value, char last) {
        return builder.append(value).append(last).toString();
    }
}
