package text;

/**
 * The characters of an editable text (its SpannableEditor), as the cursor classes read them.
 */
public interface TextBuffer {
    int length();

    char charAt(int index);
}
