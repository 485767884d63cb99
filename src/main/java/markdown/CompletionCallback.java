package markdown;

import app.text2.EditableSpannable;
import app.text2.EditableSpanned;

/**
 * Work the completion engine leaves to the text (runLater). Made as (engine, text) when the cursor moved
 * without typing: the open list is filtered again, and closed when the cursor left the typed word. Made as
 * (text, engine) when the engine was attached to a text that can't be completed: the engine takes itself off.
 */
public final class CompletionCallback implements L6.a_2 {
    public final AutoCompletionEngine engine;
    public final EditableSpanned text;
    public final boolean detach;

    public CompletionCallback(AutoCompletionEngine engine, EditableSpanned text) {
        this.engine = engine;
        this.text = text;
        this.detach = false;
    }

    public CompletionCallback(EditableSpanned text, AutoCompletionEngine engine) {
        this.engine = engine;
        this.text = text;
        this.detach = true;
    }

    @Override
    public final Object c() {
        if (this.detach) {
            this.text.removeSpan(this.engine);
        } else {
            this.engine.updateCompletions((EditableSpannable) this.text);
        }
        return x6.n_2.a;
    }
}
