/*
 * A coroutine body of arity two that drains SettingsHost.pendingIntents. invoke builds a fresh
 * copy bound to the given completion through create, then runs invokeSuspend on it at once. That
 * body passes each queued Intent to the intent dispatcher of the AppContent's context and then
 * clears the list. Every copy made by create shares the same host and manager.
 */
package com.daltalin.core;

import checks.NullChecks;

import coroutine.context.ContextProvider;
import continuation.Completion;
import coroutines.CoroutineImplBase;
import functions.ComposableFunction2;
import lang.Unit;
import results.Outcome;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

public final class PendingIntentDrain extends CoroutineImplBase implements ComposableFunction2 {
    public final SettingsHost host;
    public final AppContent manager;

    public PendingIntentDrain(SettingsHost settingsHost, AppContent appContent, Completion completion) {
        super(2, completion);
        this.host = settingsHost;
        this.manager = appContent;
    }

    @Override
    public final Completion create(Completion completion, Object ctx) {
        return new PendingIntentDrain(this.host, this.manager, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextProvider contextProvider = (ContextProvider) obj;
        // A new instance per call ties each run to its own completion; the receiver only serves as
        // a template for host and manager.
        PendingIntentDrain drain = (PendingIntentDrain) create((Completion) obj2, contextProvider);
        Unit unit = Unit.INSTANCE;
        drain.invokeSuspend(unit);
        return unit;
    }

    // Hands every queued intent to the intent manager, then empties the queue.
    @Override
    public final Object invokeSuspend(Object obj) {
        Outcome.throwOnFailure(obj);
        SettingsHost settingsHost = this.host;
        if (!settingsHost.pendingIntents.isEmpty()) {
            ArrayList arrayList = settingsHost.pendingIntents;
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                Intent intent = (Intent) it2.next();
                AppContent appContent = this.manager;
                // getClass on a null manager throws before any intent is handled.
                appContent.getClass();
                NullChecks.checkParameter("intent", intent);
                IntentDispatcher intentManager = appContent.context.intentManager;
                if (intentManager == null) {
                    NullChecks.throwUninitialized("intentManager");
                    throw null;
                }
                intentManager.findReceiver(intent);
            }
            // The clear runs only after the loop finishes, so if findReceiver or the uninitialized
            // check throws, every intent stays queued, including those already handed over.
            arrayList.clear();
        }
        return Unit.INSTANCE;
    }
}
