package app.storage;

import app.text2.EditableSpannable;

import java.util.List;
import java.util.concurrent.Callable;

import markdown.AutoCompleteState;
import markdown.AutoCompletionEngine;

/**
 * The completions a lookup found, handed over on the owner thread (app.ui3.TaskRunner kind 6): kind 1 stores them
 * and lets the engine filter and show them, unless the lookup's thread was interrupted meanwhile.
 */
public final class CompletionResultTask implements Callable {
    public final Thread thread;
    public final AutoCompleteState state;
    public final List items;
    public final AutoCompletionEngine engine;
    public final EditableSpannable text;
    public final int kind;

    public CompletionResultTask(Thread thread, AutoCompleteState state, List items, AutoCompletionEngine engine, EditableSpannable text, int kind) {
        this.thread = thread;
        this.state = state;
        this.items = items;
        this.engine = engine;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        if (!this.thread.isInterrupted()) {
            this.state.completions = this.items;
            this.engine.updateCompletions(this.text);
        }
        return kotlin.Unit.INSTANCE;
    }
}
