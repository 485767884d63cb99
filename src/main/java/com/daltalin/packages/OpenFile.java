/*
 * Command handler that opens one file in the app: after null checks and a check for exactly one
 * argument, it wraps an OpenFileCoroutine in an OpenTask and posts it to the main thread's
 * handler.
 */
package com.daltalin.packages;

import editor.OpenTask;

import kotlinsupport.NullChecks;

import android.os.Handler;

import com.daltalin.core.AppContextWrapper;

import java.io.InputStream;
import java.io.OutputStream;

import packagetasks.OpenFileCoroutine;

import threading.ThreadAssert;

public final class OpenFile {
    public static final void open(AppContextWrapper context, String[] args, InputStream inputStream, OutputStream outputStream, OutputStream errorStream) {
        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("args", args);
        NullChecks.checkNotNullParameter("inputStream", inputStream);
        NullChecks.checkNotNullParameter("outputStream", outputStream);
        NullChecks.checkNotNullParameter("errorStream", errorStream);
        if (args.length != 1) {
            throw new IllegalArgumentException("Single file argument expected");
        }
        OpenFileCoroutine action = new OpenFileCoroutine(context, 0, args);
        Handler handler = ThreadAssert.mainHandler;
        NullChecks.checkNotNull(handler);
        // Posting means the method returns before the open runs, so any failure in it happens
        // later on the main thread rather than in this caller.
        handler.post(new OpenTask(3, action));
    }
}
