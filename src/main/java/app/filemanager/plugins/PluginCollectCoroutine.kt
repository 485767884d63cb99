package app.filemanager.plugins

import com.daltalin.core.AppContextWrapper
import com.daltalin.core.ServiceRegistry
import app.filemanager.plugins.PluginHost as EmptyServiceHolder
import app.filemanager.plugins.PluginBase as Plugin

@Suppress("UNCHECKED_CAST")
suspend fun AppContextWrapper.collectPlugins(appContext: ServiceRegistry): EmptyServiceHolder {
    // Registered plugin factories; an empty list is stored under the key when none exist yet
    val funcs = appContext.cache.getOrPut("com.daltalin.filemanager.key.plugins") {
        ArrayList<suspend (AppContextWrapper) -> Plugin>()
    } as ArrayList<suspend (AppContextWrapper) -> Plugin>

    // Factories run one after another in list order, so plugins keep registration order; an empty
    // list yields no plugins.
    return EmptyServiceHolder(this@collectPlugins, funcs.map { it(this) })
}
