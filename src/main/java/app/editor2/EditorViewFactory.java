/*
 * Implements a one-argument callback. Kind 0 creates and returns the window's editor view, and any
 * other kind applies text size and colours to a terminal view. The owner and the third constructor
 * argument are cast by kind: EditorWindow and EditableSpannable for kind 0, TerminalView and
 * ColorSettings otherwise.
 */
package app.editor2;

import android.content.Context;

import colors.ColorSettings;

import com.daltalin.editor.EditorWindow;
import com.daltalin.util.terminal.ColorScheme;
import com.daltalin.util.terminal.EmulatorView;
import com.daltalin.util.terminal.TerminalView;

import app.text.EditorView;
import app.text2.EditableSpannable;

public final class EditorViewFactory implements L6.c_2 {
    public final int kind;
    public final int $lineSpacing;
    public final Object $owner;
    public final Object $textFamily;

    public EditorViewFactory(Object owner, int lineSpacing, Object textFamily, int kind) {
        this.kind = kind;
        this.$owner = owner;
        this.$lineSpacing = lineSpacing;
        this.$textFamily = textFamily;
    }

    @Override
    public final Object l(Object value) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) value;
                EditorWindow owner = (EditorWindow) this.$owner;
                // Create the editor view only once per window
                if (owner.getScope() == null) {
                    EditorView created = new EditorView(context, this.$lineSpacing, (EditableSpannable) this.$textFamily);
                    created.setInputType(524433);
                    // Storing the view in owner.scope makes later getScope() calls, here and in
                    // EditorActionCallback and EditorToolbarContent, return this same instance.
                    owner.scope.setValue(created);
                }
                EditorView view = owner.getScope();
                M6.k_2.c(view);
                return view;
            }
            default: {
                EmulatorView view = (TerminalView) this.$owner;
                // In this branch the $lineSpacing value is used as the terminal's text size.
                view.setTextSize(this.$lineSpacing);
                ColorSettings colors;
                view.setColorScheme(new ColorScheme(p0.J_2.E((colors = (ColorSettings) this.$textFamily).foreground), p0.J_2.E(colors.background)));
                return x6.n_2.a;
            }
        }
    }
}
