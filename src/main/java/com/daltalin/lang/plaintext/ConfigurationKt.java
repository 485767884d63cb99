/*
 * Registers plain-text support by adding a new PlainTextPlugin to the registry's editor plugins
 * after a non-null check.
 */
package com.daltalin.lang.plaintext;

import kotlinsupport.NullChecks;

import com.daltalin.core.ServiceRegistry;

import textlang.PlainTextPlugin;

public final class ConfigurationKt {
    public static final void configure(ServiceRegistry registry) {
        NullChecks.checkNotNullParameter("<this>", registry);
        com.daltalin.editor.ConfigurationKt.addPlugin(registry, new PlainTextPlugin(2, null));
    }
}
