package com.daltalin.core

import app.editor.highlight.HighlightSupport
import config.StartupSettings
import java.io.File

class FileSyncLambda(
    private val scope: ActivityProfile,
    private val cache: AlifEnvironment,
    private val source: ServiceRegistry,
    private val target: File,
    private val settings: StartupSettings,
    private val options: HighlightSupport
)
{
    /**
     * Builds a new context on every call and wraps it; nothing is kept between invocations.
     */
    suspend operator fun invoke(): AppContent {
        val wrapper = AppContextWrapper.buildContext(scope, cache, source, target, settings, options)
        return AppContent(wrapper)
    }
}
