/*
 * Registers PHP support by adding a new PhpPlugin to the registry's editor plugins after a
 * non-null check.
 */
package com.daltalin.lang.php;

import kotlinsupport.NullChecks;

import com.daltalin.core.ServiceRegistry;

import phplang.PhpPlugin;

public final class ConfigurationKt {
    public static final void configure(ServiceRegistry registry) {
        NullChecks.checkNotNullParameter("<this>", registry);
        com.daltalin.editor.ConfigurationKt.addPlugin(registry, new PhpPlugin(2, null));
    }
}
