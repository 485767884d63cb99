/*
 * Callable that passes its six dependencies to AppContextWrapper.Companion.buildContext on each
 * suspending invocation and wraps the result in a new AppContent.
 */
package com.daltalin.core

import app.editor.highlight.HighlightSupport
import themes.EntryProvider
import java.io.File

class FileSyncLambda(
    private val scope: ActivityProfile,
    private val cache: AlifEnvironment,
    private val source: ServiceRegistry,
    private val target: File?,
    private val settings: EntryProvider,
    private val options: HighlightSupport
)
{
    suspend operator fun invoke(): AppContent {
        val wrapper = AppContextWrapper.Companion.buildContext(scope, cache, source, target, settings, options)
        return AppContent(wrapper)
    }
}
