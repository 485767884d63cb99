/*
 * Animates the scroller toward the second-to-last page in the list, at the progress source's
 * current value; fewer than two pages throws.
 */
package app.editor

import app.state.FloatSource
import app.state.MutableState2
import coroutine.context.ContextProvider
import app.pages.PageItem
import app.transition.Scroller

internal suspend fun ContextProvider.pageScroll(
    scroller: Scroller,
    pagesState: MutableState2<List<PageItem>>,
    progress: FloatSource,
) {
    val pages = pagesState.value
    val previousPage = pages[pages.size-2]
    val fraction = progress.floatValue
    scroller.animateTo(fraction, previousPage)
}
