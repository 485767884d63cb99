/*
 * Holds the state of a suspended FileManagerUtils.initNativeLibs call; r records the resumed
 * value, sets the top bit of labelBits and calls initNativeLibs again, passing this object.
 */
package com.daltalin.core;

import android.content.Context;

import app.filemanager.util.FileManagerUtils;

public final class ContextContinuation extends E6.c_2 {
    public Context context;
    public Object result;
    public int labelBits;

    public ContextContinuation(C6.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return FileManagerUtils.initNativeLibs(null, null, null, false, false, this);
    }
}
