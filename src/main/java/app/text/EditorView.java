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

    public EditorView(Context context, EditableSpanned text) {
        super(context);
        this.text = text;
    }
}
