package shims;

/**
 * The StringBuilder tail R8 outlined from the editor's toString methods: append an int and a char.
 */
public final class EditorAppendIntChar {
    public static String finish(StringBuilder builder, int value, char last) {
        return builder.append(value).append(last).toString();
    }
}
