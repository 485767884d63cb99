package app.util

import app.text2.SpannableEditor

/**
 * The nesting count of the unsafe runs of a text's editor (2 per run).
 */
class NestingCounter(val state: SpannableEditor) {
    fun get(): Int = state.unsafeCount

    fun set(value: Int) {
        state.unsafeCount = value
    }
}
