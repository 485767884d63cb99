package app.text;

import android.content.Context;
import android.view.View;
import app.richtext.TrackedIndex;
import app.text2.EditableSpanned;

/**
 * The Android view that shows and edits one text.
 */
public class EditorView extends View {
    public final EditableSpanned text;
    /** The position kept in view; the cursor moves it to its anchor on each tracked move. */
    public TrackedIndex focusIndex;

    /** The flags a window's editor is made with. */
    public static final int DEFAULT_FLAGS = 0;
    public final int flags;
    /** The EditorInfo input type the keyboard is asked for. */
    public int inputType;

    public EditorView(Context context, EditableSpanned text) {
        this(context, DEFAULT_FLAGS, text);
    }

    public EditorView(Context context, int flags, EditableSpanned text) {
        super(context);
        this.flags = flags;
        this.text = text;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Set when the text is only shown: the input connection then refuses edits. */
    public boolean readMode;

    public final boolean getReadMode() {
        return this.readMode;
    }

    public final void setInputType(int inputType) {
        this.inputType = inputType;
    }
}
