package app.spans;

import editor.TaskRunner;

import kotlin.jvm.functions.Function1;

/**
 * An R8 group of one-argument lambdas, the kind picking the body (kinds 0 RegionApplyJob, 4 app.ui3.ComposeContentLambda,
 * 8 app.ui2.ComposeLambda, 9 app.ui2.ScreenLambda). Kind 8: the keyboard action of the editor dialog's field, the
 * same task as its confirm button (editor.TaskRunner kind 8). The other kinds' bodies are not written yet (see the
 * start's report): they throw.
 */
public final class ActionDispatcher implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ActionDispatcher(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public final Object invoke(Object value) {
        if (this.kind == 8) {
            return new TaskRunner(this.first, this.second, this.third, 8).invoke();
        }
        throw new UnsupportedOperationException("app.spans.ActionDispatcher kind " + this.kind);
    }
}
