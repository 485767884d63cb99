/*
 * Continuation state for ConfigurationKt.configure. r stores the incoming result, sets the top bit
 * of label, and calls configure again with null arguments and this object. The registry, bundle
 * and savedLong fields carry working values between those calls.
 */
package com.daltalin.core;

import android.os.Bundle;

public final class ConfigContinuation extends E6.c_2 {
    public Object result;
    public ServiceRegistry registry;
    public Bundle bundle;
    public int label;
    public long savedLong;

    public ConfigContinuation(C6.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConfigurationKt.configure(null, null, null, null, null, this);
    }
}
