package app.richtext;

/**
 * A span type whose spans the delegates read as one array.
 */
public interface ArraySpan {
}
