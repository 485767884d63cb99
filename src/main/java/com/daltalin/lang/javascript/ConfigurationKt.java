/*
 * Registers JavaScript support by adding a new JavascriptPlugin to the registry's editor plugins
 * after checking the registry is non-null.
 */
package com.daltalin.lang.javascript;

import kotlinsupport.NullChecks;

import com.daltalin.core.ServiceRegistry;

import jslang.JavascriptPlugin;

public final class ConfigurationKt {
    public static final void configure(ServiceRegistry registry) {
        NullChecks.checkNotNullParameter("<this>", registry);
        com.daltalin.editor.ConfigurationKt.addPlugin(registry, new JavascriptPlugin(2, null));
    }
}
