package app.common

import app.time.Clock
import java.util.LinkedList

/** The editor's clock (Clock.now) as the indent controller calls it. */
fun now(): Long = Clock.now()

/** Removes and returns the first element that matches, or null when none does. */
fun <T> LinkedList<T>.removeFirstMatch(predicate: (T) -> Boolean): T? {
    val iterator = iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        if (predicate(item)) {
            iterator.remove()
            return item
        }
    }
    return null
}
