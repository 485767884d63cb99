/*
 * Registers the core module's parts with the service registry, then has each feature module
 * register its own. The registry is the only state: every configure call appends to its lists, so
 * the order of these calls decides the order of the entries.
 */
package com.daltalin.core;

import android.content.Context;

import app.ui2.DarkTheme;
import app.ui2.LightTheme;

/**
 * The core module's registration, run by the launcher: the default app themes, then every
 * module's configure.
 */
public final class ConfigurationKt {
    public static final void configure(ServiceRegistry registry) {
        M6.k_2.f("<this>", registry);
        // The two default themes are added before any module runs, so they come first in
        // registry.entries. Both colour schemes are cast to material.ColorPalette, which throws
        // ClassCastException if the registry holds another type.
        Context context = registry.activity;
        registry.entries.add(new DarkTheme(context, (material.ColorPalette) registry.darkColorScheme));
        registry.entries.add(new LightTheme(context, (material.ColorPalette) registry.lightColorScheme));
        // The modules run in this fixed order: editor, file manager, browser, terminal and
        // project, then the languages, then the templates.
        com.daltalin.editor.ConfigurationKt.configure(registry);
        com.daltalin.filemanager.ConfigurationKt.configure(registry);
        com.daltalin.browser.ConfigurationKt.configure(registry);
        com.daltalin.terminal.ConfigurationKt.configure(registry);
        com.daltalin.project.ConfigurationKt.configure(registry);
        com.daltalin.lang.css.ConfigurationKt.configure(registry);
        com.daltalin.lang.html.ConfigurationKt.configure(registry);
        com.daltalin.lang.javascript.ConfigurationKt.configure(registry);
        com.daltalin.lang.php.ConfigurationKt.configure(registry);
        com.daltalin.lang.plaintext.ConfigurationKt.configure(registry);
        com.daltalin.template.css.ConfigurationKt.configure(registry);
        com.daltalin.template.html.ConfigurationKt.configure(registry);
        com.daltalin.template.javascript.ConfigurationKt.configure(registry);
        com.daltalin.template.web.ConfigurationKt.configure(registry);
    }
}
