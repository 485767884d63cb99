package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

// ComposeUtils.kt's calls on the composer under the composer's own (R8-kept) names: the Kotlin form of the map's
// member lines, which Kotlin does not see on a class alias

/** ComposerImpl.end(isNode): false ends a replace group, true a node */
internal fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

internal fun Composer.isSkipping(): Boolean = skipping

internal fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

internal fun Composer.changedInt(value: Int): Boolean = changed(value)

internal fun Composer.changedFloat(value: Float): Boolean = changed(value)

internal fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** the restart block set on the scope endRestartGroup returns (ScopeUpdateScope.updateScope) */
@Suppress("UNCHECKED_CAST")
internal var ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value as (Composer, Int) -> Unit)
