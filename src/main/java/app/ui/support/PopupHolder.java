package app.ui.support;

/** The selection action bar of an editor.CursorDrawer: its content view and its PopupWindow. */
public final class PopupHolder {
    public Object content;
    public Object window;
}
