/*
 * Deferred action that passes a file to a deleter callback and then runs a follow-up callback,
 * returning Unit.
 */
package app.storage;

import core.Unit;
import functions.Function0;
import functions.Function1;

import java.io.File;

public final class DeleteThenRun implements Function0 {
    public final Function1 deleter;
    public final File file;
    public final Function0 next;

    @Override
    public final Object invoke() {
        // The follow-up runs only after this call returns; an exception thrown here skips it.
        this.deleter.invoke(this.file);
        this.next.invoke();
        return Unit.INSTANCE;
    }

    public DeleteThenRun(Function1 function1, File file, Function0 function0) {
        this.deleter = function1;
        this.file = file;
        this.next = function0;
    }
}
