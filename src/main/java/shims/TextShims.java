package shims;

/** R8 outlined StringBuilder tails (T1.U_2.q, support.ComposeErrors.appendClosing): no library holds them. */
public final class TextShims {
    private TextShims() {
    }

    /** Appends the text and the closing character, then returns the whole string. */
    public static String appendClosing(StringBuilder sb, String text, char closing) {
        sb.append(text);
        sb.append(closing);
        return sb.toString();
    }

    /** The text as one CharacterIterator (app.result.Outcome.asCharacterIterator, BreakCounter): the text's own, to its end. */
    public static java.text.CharacterIterator characterIterator(CharSequence text) {
        return new app.text2.AttributedTextIterator(text, 0, -1, null);
    }
}
