package regex;

/**
 * Base of every pattern (regex, Onigmo, code-backed, never, empty): find the first match from a start,
 * the number of a named group (-1 when unknown), and a stateful matcher over a text. The tokenizer and the
 * indent rules name it Pattern; the patterns themselves extend it as InvokeLowState.
 */
public abstract class Pattern {
    public abstract Match find(String text, int startIndex);

    public abstract int indexOf(String group);

    public abstract Matcher2 matcher(String text);
}
