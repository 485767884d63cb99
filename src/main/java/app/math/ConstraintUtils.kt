package app.math

/** coerceIn under the name the input connection calls it by. */
object ConstraintUtils {
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
