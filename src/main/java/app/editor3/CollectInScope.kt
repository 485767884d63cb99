@file:JvmName("CollectInScope")

package app.editor3

import app.richtext.AbstractSpan
import app.spans.CollectorState
import app.spans.Mark
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a span over [start, end) to the rule engine's collector: a Mark at the state's parent, depth and
 * priority (EditorHelpers.kt's collectInScope, on this version's CollectorState). A state that is not
 * initialized has no collector and throws.
 */
suspend fun CollectorState.collectInScope(span: AbstractSpan, start: Int, end: Int) {
    @Suppress("UNCHECKED_CAST")
    val collector = checkNotNull(collector) { "The scope is invalid" } as FlowCollector<Any?>
    collector.emit(Mark(span, target, depth, start, end, 0, priority))
}
