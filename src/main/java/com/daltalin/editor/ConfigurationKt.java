/*
 * Gives the editor its own plugin list, kept in the service registry's shared cache under an
 * editor-specific key. configure then registers a PluginCollector service built on that same
 * registry.
 */
package com.daltalin.editor;

import L6.e_2;

import M6.k_2;

import com.daltalin.core.ServiceRegistry;

import app.editor2.PluginCollector;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConfigurationKt {

    public static final void addPlugin(ServiceRegistry serviceRegistry, e_2 plugin) {
        k_2.f("<this>", serviceRegistry);
        String key = "com.daltalin.editor.key.plugins";
        HashMap cache = serviceRegistry.cache;
        // The list is created on first use and stored back, so later calls append to the same
        // instance. Duplicate plugins are kept, in insertion order.
        ArrayList plugins = (ArrayList) cache.get(key);
        if (plugins == null) {
            plugins = new ArrayList<>();
            cache.put(key, plugins);
        }
        plugins.add(plugin);
    }

    public static final void configure(ServiceRegistry serviceRegistry) {
        k_2.f("<this>", serviceRegistry);
        ServiceRegistry.addService(serviceRegistry, (e_2) (Object) app.editor2.PluginCollectorKt.asService(new PluginCollector(serviceRegistry)));
    }
}
