/*
 * Adds the terminal module to a ServiceRegistry: a TerminalSetup service built with the registry
 * itself, the TERMINAL group and an InvokeHighState initializer.
 */
package com.daltalin.terminal;

import M6.k_2;

import com.daltalin.core.ServiceRegistry;

import app.terminal.ui.HandlerCallback;
import app.terminal.ui.InvokeHighState;
import app.terminal.ui.TerminalSetup;

/// Registers the terminal module with the given registry.
public final class ConfigurationKt {
    public static final void configure(ServiceRegistry registry) {
        k_2.f("<this>", registry);
        ServiceRegistry.addService(registry, new TerminalSetup(registry, null));
        HandlerCallback settingsItem = HandlerCallback.TERMINAL;
        k_2.f("group", settingsItem);
        registry.groups.add(settingsItem);
        // The initializer is built with code 2 and a null second argument.
        InvokeHighState dialogProvider = new InvokeHighState(2, null);
        registry.initializers.add(dialogProvider);
    }
}
