package app.math

/** coerceIn under the name the input connection calls it by. */
object ConstraintUtils {
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** coerceIn to a range's first..last (the IME's caret within the text). */
    @JvmStatic
    fun clampIndex(value: Int, range: IntProgression): Int = value.coerceIn(range.first, range.last)
}
