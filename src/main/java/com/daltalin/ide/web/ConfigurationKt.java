/*
 * Builds the app's configuration step by wrapping the non-null context in a new WebConfigStep and
 * returning it.
 */
package com.daltalin.ide.web;

import kotlinsupport.NullChecks;

import android.content.Context;

import com.daltalin.core.Step;

import webide.WebConfigStep;

public final class ConfigurationKt {
    public static final Step AppConfiguration(Context context) {
        NullChecks.checkNotNullParameter("context", context);
        return new WebConfigStep(context);
    }
}
