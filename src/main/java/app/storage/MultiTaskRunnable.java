/*
 * Runs one of three unrelated actions chosen by kind, reusing the five Object fields with
 * different types per kind. Kind 0 checks a typed path and navigates to it, and kind 1 publishes a
 * finished list of completions to the autocompletion engine. Any other kind computes a value for a
 * thread waiting on a lock. The field names fit kind 0 only, so read each case's casts to see what
 * each field holds.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.text.ValueSupplier;
import app.text2.EditableSpannable;
import app.util2.ObjectRef;

import core.Unit;

import functions.Function0;
import functions.Function1;

import helpers.ChoiceDialog;
import threading.ThreadAssert;

import markdown.AutoCompleteState;
import markdown.AutoCompletionEngine;

import runtime.MutableState;
import runtime.MutableState2;

import sync.Locks;

public final class MultiTaskRunnable implements Function0 {
    public final int kind;
    public final Object context;
    public final Object listener;
    public final Object preferences;
    public final Object worker;
    public final Object state;

    public MultiTaskRunnable(Object context, Object listener, Object preferences, Object worker, Object state, int kind) {
        this.kind = kind;
        this.context = context;
        this.listener = listener;
        this.preferences = preferences;
        this.worker = worker;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        Object worker = this.worker;
        Object preferences = this.preferences;
        int kind = this.kind;
        Object listener = this.listener;
        Object context = this.context;

        switch (kind) {
            case 0:
                MutableState2 pathState = (MutableState2) state;
                // An empty path shows a message and stops. A path naming an existing directory is
                // passed to the listener, saved under the goto preference key, and then the worker
                // callback runs. Anything else, such as a regular file or a missing path, shows a
                // different message.
                if (((String) pathState.getValue()).length() == 0) {
                    ChoiceDialog.showMessage((Context) context, 2131886309);
                    return unit;
                }
                if (new File((String) pathState.getValue()).isDirectory()) {
                    String path = (String) pathState.getValue();
                    ((Function1) listener).invoke(path);
                    SharedPreferences.Editor edit = ((SharedPreferences) preferences).edit();
                    edit.putString("com.daltalin.util.filemanager.key.goto", (String) pathState.getValue());
                    edit.apply();
                    ((Function0) worker).invoke();
                    return unit;
                }

                ChoiceDialog.showMessage((Context) context, 2131886325);
                return unit;
            case 1:
                // For kind 1, context holds a Thread; if it was interrupted, the list in
                // preferences is dropped without touching the engine.
                if (((Thread) context).isInterrupted()) {
                    return unit;
                }
                AutoCompleteState autoCompleteState = (AutoCompleteState) listener;
                ThreadAssert.assertMainThread();
                Log.i("AutoCompletionEngine", "generated " + ((List) preferences).size() + " completions");
                // An empty list cancels completion for the edited text; otherwise the list is
                // stored on the state before updateCompletions is called.
                if (((List) preferences).isEmpty()) {
                    ((AutoCompletionEngine) worker).cancelCompletion((EditableSpannable) state);
                    return unit;
                }
                ThreadAssert.assertMainThread();
                autoCompleteState.completions = (List) preferences;
                ((AutoCompletionEngine) worker).updateCompletions((EditableSpannable) state);
                return unit;
            default:
                // Computes the value, records a failure, then wakes whoever waits on the lock.
                ObjectRef resultRef = (ObjectRef) context;
                ValueSupplier supplier = (ValueSupplier) listener;
                ObjectRef errorRef = (ObjectRef) preferences;
                AtomicBoolean done = (AtomicBoolean) worker;
                Object lock = state;
                try {
                    resultRef.element = supplier.compute();
                } catch (Throwable error) {
                    try {
                        // The error is stored before done is set, and done is set before the lock
                        // is notified, even if the store itself fails.
                        errorRef.element = error;
                    } finally {
                        done.set(true);
                        Locks.notifyOn(lock);
                    }
                    return unit;
                }
                done.set(true);
                // Object.notify must be called while holding the lock's monitor, otherwise it
                // throws IllegalMonitorStateException.
                synchronized (lock) {
                    lock.notify();
                }
                return unit;
        }
    }
}
