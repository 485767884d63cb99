package app.richtext;

/**
 * A span that marks a range of its text for later work (the rule engine's dirty marks).
 */
public interface Markable {
}
