/*
 * Holds the state of a suspended FileManagerUtils.loadJniIfChanged call: a key, value,
 * preferences, two M6.t_2 refs and a saved long. r records the resumed value, sets the top bit of
 * labelBits and calls loadJniIfChanged again, passing this object.
 */
package com.daltalin.core;

import android.content.SharedPreferences;

import app.filemanager.util.FileManagerUtils;

public final class PreferenceMigrationContinuation extends E6.c_2 {
    public String key;
    public String value;
    public SharedPreferences preferences;
    public M6.t_2 firstRef;
    public M6.t_2 secondRef;
    public long savedLong;
    public Object result;
    public int labelBits;

    public PreferenceMigrationContinuation(C6.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return FileManagerUtils.loadJniIfChanged(null, null, null, this);
    }
}
