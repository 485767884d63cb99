package app.ui.common

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import java.lang.reflect.Field
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Dispatcher
import okhttp3.Request
import okhttp3.internal.connection.RealCall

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

/** the composer's defaultsInvalid (a property in Kotlin) */
internal fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

/** AwaitPointerEventScope.awaitPointerEvent(pass), called as R8 calls it from plain suspend functions (not on the scope's own
 *  continuation, which Kotlin requires of a restricted scope's calls: through a reference) */
internal suspend fun awaitEvent(scope: AwaitPointerEventScope, pass: PointerEventPass): PointerEvent =
    AwaitPointerEventScope::awaitPointerEvent.invoke(scope, pass)

/** foundation's drag gestures as R8 merged them (gestures.Drags): drag, the long press a touch selection waits for first */
internal object DragCalls {
    /** DragGestureDetector's mouseToTouchSlopRatio (private there): the mouse slop 0.125.dp over the touch slop 18.dp */
    const val mouseSlopFactor = 0.125f / 18f

    suspend fun drag(scope: AwaitPointerEventScope, pointerId: PointerId, onDrag: (PointerInputChange) -> Unit): Boolean =
        AwaitPointerEventScope::drag.invoke(scope, pointerId, onDrag)

    suspend fun awaitSlop(scope: AwaitPointerEventScope, pointerId: PointerId): PointerInputChange? =
        AwaitPointerEventScope::awaitLongPressOrCancellation.invoke(scope, pointerId)
}

// okhttp's RealCall.enqueue and Dispatcher.enqueue as R8 inlined them into awaitResponse: the private state they use

internal val RealCall.executed: AtomicBoolean get() = privateField(RealCall::class.java, "executed").get(this) as AtomicBoolean

internal var RealCall.callStackTrace: Any?
    get() = privateField(RealCall::class.java, "callStackTrace").get(this)
    set(value) = privateField(RealCall::class.java, "callStackTrace").set(this, value)

internal val RealCall.request: Request get() = request()

internal val Dispatcher.readyCalls: ArrayDeque<*> get() = privateField(Dispatcher::class.java, "readyAsyncCalls").get(this) as ArrayDeque<*>

internal val Dispatcher.runningCalls: ArrayDeque<*> get() = privateField(Dispatcher::class.java, "runningAsyncCalls").get(this) as ArrayDeque<*>

internal fun Dispatcher.promoteAndExecute(): Boolean =
    Dispatcher::class.java.getDeclaredMethod("promoteAndExecute").apply { isAccessible = true }.invoke(this) as Boolean

private fun privateField(owner: Class<*>, name: String): Field = owner.getDeclaredField(name).apply { isAccessible = true }
