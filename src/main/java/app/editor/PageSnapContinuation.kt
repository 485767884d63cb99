/*
 * Reacts to a drag offset. A positive offset animates toward the target page; zero snaps to the
 * given page unless it is both current and targeted; a negative offset does nothing.
 */
package app.editor

import coroutine.context.ContextProvider
import app.pages.PageItem
import kotlinx.coroutines.withContext
import app.transition.Scroller

internal suspend fun ContextProvider.pageSnap(offset: Float, scroller: Scroller, page: PageItem) {
    if(offset > 0){
        scroller.animateTo(offset, scroller.targetPage.value)
    }

    if(offset == 0f) {
        // Without a snap job, a zero offset does nothing.
        scroller.snapJob?.let { snapJob ->
            val currentPage = scroller.currentPage.value
            if (currentPage != page || scroller.targetPage.value != page) {
                withContext(scroller.dispatcher) {
                    snapPage(scroller, page, job = snapJob)
                }
            }
        }
    }

}
