/*
 * Animates the Animatable to the offset held in delayMillis using AnimationDefaults.spec,
 * suspending until the animation ends or is cancelled.
 */
package app.flow2

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset

class DelayedWriteTask(
    private val cache: Animatable<Offset, *>,
    private val delayMillis: Offset
) {
    suspend fun run() {
        cache.animateTo(
            delayMillis,
            AnimationDefaults.spec
        )
    }
}
