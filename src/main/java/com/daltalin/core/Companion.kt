package com.daltalin.core

import app.editor.highlight.HighlightSupport
import app.ui2.WindowStore
import app.ui2.WindowStoreParams
import themes.EntryProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Companion of AppContextWrapper (also held by ThemeMode and ServiceFinder): builds the context of
 * a project and its services.
 */
class Companion {
    /**
     * The context of the project [workspace] (null: none), with its IntentDispatcher, the services
     * made by each registered factory (ServiceFinder), and the WindowStore of the registry's window
     * groups holding the windows saved for this project.
     */
    suspend fun buildContext(
        profile: ActivityProfile,
        environment: AlifEnvironment,
        registry: ServiceRegistry,
        workspace: File?,
        navigator: EntryProvider,
        settings: HighlightSupport
    ): AppContextWrapper {
        val context = AppContextWrapper(profile, environment, workspace, navigator, settings)
        context.intentManager = IntentDispatcher(context)
        context.serviceManager = ServiceFinder(collect(context, registry.services))
        for (initializer in registry.initializers) {
            @Suppress("UNCHECKED_CAST")
            (initializer as suspend (AppContextWrapper) -> Any?)(context)
        }
        val groups = registry.groups.toMutableList()
        // The saved windows hold views (a WebView among them): they are made again on the main thread.
        context.windowManager = withContext(Dispatchers.Main.immediate) { WindowStore(context, groups, WindowStoreParams.restore(context, groups)) }
        return context
    }

    /** Runs each service factory with the context, highest priority first (ConfiguredService order). */
    suspend fun collect(context: AppContextWrapper, services: List<*>): List<AbstractReceiver> {
        val items = ArrayList<AbstractReceiver>()
        for (service in services.map { it as ConfiguredService }.sorted()) {
            @Suppress("UNCHECKED_CAST")
            items.add((service.service as suspend (AppContextWrapper) -> AbstractReceiver)(context))
        }
        return items
    }
}
