/*
 * Five deferred tasks on one cursor drawer, picked by kind. Kind 0 restarts the cursor blink and
 * stamps the event time. Kinds 1 to 3 show the popup menu or dismiss it, depending on whether the
 * cursor has a selection. Any other kind just dismisses the popup. Branches that touch the popup
 * holder check it for null first.
 */
package editor;

import android.widget.PopupWindow;

import app.ui.support.PopupHolder;
import app.util.Utils;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PopupDismissTask implements Function0<Unit> {
    public final int kind;
    public final CursorDrawer drawer;

    public PopupDismissTask(CursorDrawer cursorController, int i) {
        this.kind = i;
        this.drawer = cursorController;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                {
                    CursorDrawer cursorController = this.drawer;
                    // Restart the blink animation.
                    cursorController.blinkAnimator.end();
                    // Calling end() before start() makes the animation begin again from its first
                    // frame even if the animator was already running.
                    cursorController.blinkAnimator.start();
                    cursorController.lastEventTime = Utils.currentTime();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CursorDrawer cursorController = this.drawer;
                    // Kind 1 toggles by selection: with a selection the menu is shown, and without
                    // one any popup is dismissed.
                    if (cursorController.cursor.hasSelection()) {
                        cursorController.showPopupMenu();
                    } else {
                        PopupHolder popupHolder = cursorController.popup;
                        if (popupHolder != null) {
                            ((PopupWindow) popupHolder.window).dismiss();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CursorDrawer cursorController2 = this.drawer;
                    // Kind 2 is the reverse case. It opens the menu only when there is no
                    // selection and no popup is already showing, so repeated runs don't reopen a
                    // visible popup.
                    if (!cursorController2.cursor.hasSelection()) {
                        PopupHolder popupHolder2 = cursorController2.popup;
                        if (popupHolder2 == null || !((PopupWindow) popupHolder2.window).isShowing()) {
                            cursorController2.showPopupMenu();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CursorDrawer cursorController3 = this.drawer;
                    // Kind 3 only ever shows the menu; with no selection it leaves the popup as it
                    // is.
                    if (cursorController3.cursor.hasSelection()) {
                        cursorController3.showPopupMenu();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    PopupHolder popupHolder3 = this.drawer.popup;
                    if (popupHolder3 != null) {
                        ((PopupWindow) popupHolder3.window).dismiss();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
