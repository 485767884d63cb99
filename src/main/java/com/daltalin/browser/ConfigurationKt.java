/*
 * Registers a u_2 service, built from the registry and a null second argument, on the given
 * service registry.
 */
package com.daltalin.browser;

import M6.k_2;

import com.daltalin.core.ServiceRegistry;

import app.browser.compose.u_2;

public final class ConfigurationKt {
    public static final void configure(ServiceRegistry serviceRegistry) {
        k_2.f("<this>", serviceRegistry);
        ServiceRegistry.addService(serviceRegistry, new u_2(serviceRegistry, null));
    }
}
