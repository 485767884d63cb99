package app.measure

import app.text2.MeasureMode

/** The checks a renderer makes on the spec it is measured with. */
object MeasureChecks {
    fun check(size: Int, mode: MeasureMode) {
        require(size >= 0) { "The size $size of the $mode spec can't be negative" }
    }
}
