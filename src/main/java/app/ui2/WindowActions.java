package app.ui2;

/**
 * The actions a window sends its scaffold (the fullscreen buttons' events): each goes to the
 * scaffold's mode callback.
 */
public final class WindowActions {
    public final L6.c_2 onAction;

    public WindowActions(L6.c_2 onAction) {
        this.onAction = onAction;
    }

    public final void send(Object action) {
        if (this.onAction != null) {
            this.onAction.l(action);
        }
    }
}
