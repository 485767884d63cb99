package app.state;

/** What the launcher's root draws (WindowPanel case 6): ViewStateReady or ViewStateError. */
public abstract class ViewState {
}
