/*
 * Registers HTML support: an HtmlSessionCoroutine goes in as an editor plugin, and an
 * HtmlSessionStartCoroutine is appended to the plugin list kept in the registry's cache.
 */
package com.daltalin.lang.html;

import kotlinsupport.NullChecks;

import com.daltalin.core.ServiceRegistry;

import java.util.ArrayList;
import java.util.HashMap;

import app.html.HtmlSessionCoroutine;
import app.html.HtmlSessionStartCoroutine;

public final class ConfigurationKt {
    public static final void configure(ServiceRegistry registry) {
        NullChecks.checkNotNullParameter("<this>", registry);
        com.daltalin.editor.ConfigurationKt.addPlugin(registry, new HtmlSessionCoroutine(2, null));
        HtmlSessionStartCoroutine plugin = new HtmlSessionStartCoroutine(2, null);
        HashMap properties = registry.cache;
        ArrayList list = (ArrayList) properties.get("com.daltalin.browser.key.plugins");
        // The list is created and stored under its key on first use, and later calls append to it;
        // nothing stops the same plugin type being added twice if configure runs again.
        if (list == null) {
            list = new ArrayList<>();
            properties.put("com.daltalin.browser.key.plugins", list);
        }
        list.add(plugin);
    }
}
