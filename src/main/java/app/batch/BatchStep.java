package app.batch;

import app.text2.EditableSpanned;
import java.util.LinkedList;

/**
 * Nests one batch per text (R8 merged such steps, the kind picks one): kind 5 opens the batch of
 * the next text in the list inside the current one, and runs the action inside the last.
 */
public final class BatchStep implements kotlin.jvm.functions.Function0 {
    public final LinkedList texts;
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public BatchStep(LinkedList texts, int kind, kotlin.jvm.functions.Function0 action) {
        this.texts = texts;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 5) {
            throw new IllegalArgumentException("BatchStep kind " + this.kind);
        }
        if (!this.texts.isEmpty()) {
            return ((EditableSpanned) this.texts.pop()).runBatch(new BatchStep(this.texts, 5, this.action));
        }
        return this.action.invoke();
    }
}
