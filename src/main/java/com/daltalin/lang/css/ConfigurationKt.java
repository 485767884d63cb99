/*
 * Registers CSS support with a service registry: a CssCompletionService goes in as a registry
 * service, then a CssCompletionEditor as an editor plugin.
 */
package com.daltalin.lang.css;

import kotlinsupport.NullChecks;

import com.daltalin.core.ServiceRegistry;

import csslang.CssCompletionService;
import csslang.CssCompletionEditor;

public final class ConfigurationKt {
    public static final void configure(ServiceRegistry registry) {
        NullChecks.checkNotNullParameter("<this>", registry);
        ServiceRegistry.addService(registry, new CssCompletionService(2, null));
        com.daltalin.editor.ConfigurationKt.addPlugin(registry, new CssCompletionEditor(2, null));
    }
}
