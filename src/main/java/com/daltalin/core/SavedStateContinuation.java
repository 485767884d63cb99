/*
 * Holds a saved long and the result of a suspended FileManagerUtils.installLibraries call; r
 * records the resumed value, sets the top bit of labelBits and calls installLibraries again,
 * passing this object.
 */
package com.daltalin.core;

import app.filemanager.util.FileManagerUtils;

public final class SavedStateContinuation extends E6.c_2 {
    public long savedLong;
    public Object result;
    public int labelBits;

    public SavedStateContinuation(C6.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return FileManagerUtils.installLibraries(null, null, null, this);
    }
}
