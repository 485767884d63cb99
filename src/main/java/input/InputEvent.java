package input;

/**
 * Base of the pointer events the editor hands to its spans (click, long click, drag, drop,
 * hover); each event is a plain value.
 */
public abstract class InputEvent {
}
