/*
 * Deferred task with two behaviours, picked by kind. Kind 0 clears a boolean state, removes the
 * target file from a list and saves the rest into SharedPreferences. Any other kind applies a
 * completion: it finds the trigger start in the edited text, deletes from there to the cursor,
 * lets the filter insert its text, and then always runs the callback.
 */
package app.storage;

import android.content.SharedPreferences;

import app.text2.EditableSpannable;
import app.text2.TextIndex;
import app.ui.util.FileManagerUi;
import app.util2.Intrinsics;
import core.Unit;
import functions.Function0;
import markdown.AutoCompletionEngine;
import markdown.CompletionFilter;
import runtime.MutableState2;
import app.cursor.TextEditorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ObjectTask implements Function0 {
    /**
     * The meaning of each field depends on kind; target is the File to drop in kind 0 and the
     * completion engine in the other kind.
     */
    public final int kind;
    public final Object target;
    public final Object state;
    public final Object item;
    public final Object callback;

    public ObjectTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.state = obj2;
        this.item = obj3;
        this.callback = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState2) this.state).setValue(Boolean.FALSE);
                List list = (List) this.item;
                SharedPreferences sharedPreferences = (SharedPreferences) this.callback;
                ArrayList arrayList = new ArrayList();
                // Keep every file except the target one
                for (Object obj : (Iterable) list) {
                    // The check uses Intrinsics.areEqual, so every entry equal to the target is
                    // dropped, not just the first.
                    if (!Intrinsics.areEqual((File) obj, (File) this.target)) {
                        arrayList.add(obj);
                    }
                }
                // A new list is saved; the input list is not modified by this loop.
                FileManagerUi.saveFiles(sharedPreferences, arrayList);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.callback;
                EditableSpannable editableSpannable = (EditableSpannable) this.state;
                try {
                    int findTriggerStart = ((AutoCompletionEngine) this.target).findTriggerStart(editableSpannable);
                    // A result of -1 means no trigger was found, so nothing is deleted and
                    // applyTo is not called.
                    if (findTriggerStart != -1) {
                        TextIndex index = TextEditorUtils.toOffsetOrNull(editableSpannable);
                        // If the cursor offset is unknown, the range runs from start to start,
                        // which deletes nothing before applyTo inserts.
                        editableSpannable.delete(findTriggerStart, index != null ? TextIndex.absoluteIndex(index.index) : findTriggerStart);
                        ((CompletionFilter) this.item).applyTo(editableSpannable, findTriggerStart);
                    }
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success, on a -1 trigger and when any call above throws.
                    function0.invoke();
                }
        }
    }
}
