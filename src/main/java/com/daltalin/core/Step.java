/*
 * An abstract step whose run takes an AppContextWrapper and an E6.c_2 continuation and returns an
 * Object.
 */
package com.daltalin.core;

public abstract class Step {
    public abstract Object run(AppContextWrapper context, E6.c_2 continuation);
}
