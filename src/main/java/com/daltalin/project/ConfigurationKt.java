/*
 * Registers project support: a ProjectServiceSetup holding the registry goes in as a service, and
 * a ProjectPlugin is added to the file manager's plugins rather than the editor's.
 */
package com.daltalin.project;

import kotlinsupport.NullChecks;

import com.daltalin.core.ServiceRegistry;

import projectlang.ProjectServiceSetup;
import projectlang.ProjectPlugin;

public final class ConfigurationKt {
    public static final void configure(ServiceRegistry registry) {
        NullChecks.checkNotNullParameter("<this>", registry);
        ServiceRegistry.addService(registry, new ProjectServiceSetup(registry, null));
        com.daltalin.filemanager.ConfigurationKt.addPlugin(registry, new ProjectPlugin(2, null));
    }
}
