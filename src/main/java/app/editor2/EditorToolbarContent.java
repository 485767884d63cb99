/*
 * Supplies the body for the toolbar actions that EditorActionCallback kinds 4 to 6 install. Kind 0
 * shows FindDialog, kind 1 shows ReplaceDialog, and any other kind shows
 * EditorMenus.EditorMenuItem, each bound to the window's editor view. Each branch pairs its
 * content with a dismiss callback, an EditorActionCallback of kind 9, 10 or 11, that clears the
 * actions. The branches differ only in the key passed to composer.R, the callback kind and the
 * content shown.
 */
package app.editor2;

import com.daltalin.editor.EditorWindow;

import app.text.EditorView;
import app.editor3.EditorHelpersKt;
import menu.EditorMenus;

public final class EditorToolbarContent implements L6.f {
    public final int kind;
    public final EditorWindow editor;

    public EditorToolbarContent(EditorWindow editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        x6.n_2 unit = x6.n_2.a;
        V.S_2 empty = V.l_2.a;
        EditorWindow editor = this.editor;
        switch (this.kind) {
            case 0: {
                V.p_2 composer = (V.p_2) composerArg;
                // Worked example of the test below: changed 16 gives 16 & 0x11 = 16, so the skip
                // path may run. Changed 17 gives 17 and changed 0 gives 0, so the content is
                // emitted.
                int changed = ((Number) changedArg).intValue();
                // Nothing changed and skipping is allowed
                if ((changed & 0x11) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // The view comes from the window's scope, which EditorViewFactory kind 0
                    // fills. It is passed through M6.k_2.c before use.
                    EditorView view = editor.getScope();
                    M6.k_2.c(view);
                    composer.R(-2065643007);
                    boolean invalid = composer.h(editor);
                    Object remembered = composer.G();
                    // A new callback is built when composer.h(editor) is true or composer.G()
                    // returns the sentinel V.l_2.a. Otherwise the earlier instance is reused and
                    // composer.b0 is not called.
                    if (invalid || remembered == empty) {
                        remembered = new EditorActionCallback(editor, 9);
                        composer.b0(remembered);
                    }
                    L6.a_2 onDismiss = (L6.a_2) remembered;
                    composer.p(false);
                    int flags = EditorView.DEFAULT_FLAGS;
                    // Callback kind 9 is cast to Function0 and handed over as the find dialog's
                    // dismiss action.
                    EditorHelpersKt.FindDialog(view, (kotlin.jvm.functions.Function0) onDismiss, composer, 8);
                }
                return unit;
            }
            case 1: {
                V.p_2 composer = (V.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 0x11) == 16 && composer.x()) {
                    composer.L();
                } else {
                    EditorView view = editor.getScope();
                    M6.k_2.c(view);
                    composer.R(-2065630367);
                    boolean invalid = composer.h(editor);
                    Object remembered = composer.G();
                    if (invalid || remembered == empty) {
                        // Same pattern as the first branch, but callback kind 10 is paired with
                        // the replace dialog.
                        remembered = new EditorActionCallback(editor, 10);
                        composer.b0(remembered);
                    }
                    L6.a_2 onDismiss = (L6.a_2) remembered;
                    composer.p(false);
                    int flags = EditorView.DEFAULT_FLAGS;
                    EditorHelpersKt.ReplaceDialog(view, (kotlin.jvm.functions.Function0) onDismiss, composer, 8);
                }
                return unit;
            }
            default: {
                V.p_2 composer = (V.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 0x11) == 16 && composer.x()) {
                    composer.L();
                } else {
                    EditorView view = editor.getScope();
                    M6.k_2.c(view);
                    composer.R(-2065617759);
                    boolean invalid = composer.h(editor);
                    Object remembered = composer.G();
                    if (invalid || remembered == empty) {
                        // Kind 11 also clears the actions. Unlike in the dialog branches, the
                        // callback is passed to EditorMenuItem without a cast.
                        remembered = new EditorActionCallback(editor, 11);
                        composer.b0(remembered);
                    }
                    L6.a_2 onDismiss = (L6.a_2) remembered;
                    composer.p(false);
                    int flags = EditorView.DEFAULT_FLAGS;
                    EditorMenus.EditorMenuItem(view, onDismiss, composer, 8);
                }
                return unit;
            }
        }
    }
}
