package app.text;

/** R8-outlined StringBuilder helper of the settings rows. */
public final class StringUtils {
    /** Drops the last character (the separator after the last item); id is R8's merge index. */
    public static void removeTrailing(int id, StringBuilder builder) {
        builder.deleteCharAt(builder.length() - 1);
    }
}
