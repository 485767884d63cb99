package app.ui2;

/**
 * The modes a window's fullscreen buttons send its scaffold: each goes to the scaffold's mode callback; the
 * toggle sent in fullscreen (the exit button's click) goes back to the plain mode.
 */
public final class WindowActions {
    public final L6.c_2 onAction;
    public final V.f0_2 mode;

    public WindowActions(L6.c_2 onAction, V.f0_2 mode) {
        this.onAction = onAction;
        this.mode = mode;
    }

    public final void send(Object action) {
        if (action == FullscreenToggleEvent.INSTANCE && this.mode.getValue() instanceof FullscreenState) {
            action = EditorView.INSTANCE;
        }
        if (this.onAction != null) {
            this.onAction.l(action);
        }
    }
}
