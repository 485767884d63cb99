/*
 * Settles a page transition. When another page is current, it animates to the given page on the
 * scroller's dispatcher if a snap job exists; otherwise it runs progress back to zero.
 */
package app.editor

import coroutine.context.ContextProvider
import app.pages.PageItem
import app.callbacks.SettleStep
import kotlinx.coroutines.withContext
import app.transition.Scroller
import app.transition.ScrollJob
import app.transition.animate
import app.transition.tween

internal suspend fun ContextProvider.pageSettle(scroller: Scroller, page: PageItem, animationSpec: ScrollJob) {

    val currentPage = scroller.currentPage.value
    if(currentPage != page){
        scroller.snapJob?.let { snapJob ->
            withContext(scroller.dispatcher) {
                animateToPage(scroller, page, job = snapJob)
            }
        }
    } else {
        // The spec value is divided by a million, so 300000000 becomes 300.
        val duration =  (animationSpec.duration.value / 1000000).toLong()

        val progress = scroller.progress
        // Tween length scales with remaining progress: progress 0.5 with duration 300 gives 150,
        // and progress 0 gives 0.
        animate(progress.floatValue, 0f, animationSpec = tween(duration = (progress.floatValue*duration).toInt()), onUpdate = SettleStep(this, scroller, page))
    }

}
