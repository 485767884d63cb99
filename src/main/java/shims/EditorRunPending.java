package shims;

import app.util.NestingCounter;
import java.util.ArrayList;

/**
 * The queued-operations drain of a text (app.editor3.runPendingOperations) under the name
 * EditableText calls it by.
 */
public final class EditorRunPending {
    public static void runAll(NestingCounter counter, ArrayList pending) {
        app.editor3.PendingOperationsKt.runPendingOperations(counter, pending);
    }
}
