package app.editor2

import com.daltalin.core.AppContextWrapper
import com.daltalin.core.ServiceRegistry

class PluginCollector(private val core: ServiceRegistry) : suspend (AppContextWrapper) -> EditorSettingsReceiver {
    /**
     * The cast is unchecked, so a wrong element type fails only when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: AppContextWrapper): EditorSettingsReceiver {
        // Registered plugin factories; an empty list is stored when none exist yet
        val factories = core.cache["com.daltalin.editor.key.plugins"] as ArrayList<suspend (AppContextWrapper) -> UriPlugin>?
            ?: ArrayList<suspend (AppContextWrapper) -> UriPlugin>().also {
                core.cache["com.daltalin.editor.key.plugins"] = it
            }
        // Factories run one at a time, so plugins keep the list's order.
        val plugins = factories.map { it(scope) }
        return EditorSettingsReceiver(scope, plugins)
    }
}

/** The collector as the registry holds a service: a suspend lambda (ConfiguredService takes no other kind). */
fun PluginCollector.asService(): suspend (AppContextWrapper) -> EditorSettingsReceiver = { this(it) }
