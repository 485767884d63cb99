package app.text

/** The renderer's names for a measure's packed result and its state (MeasureSpecs.pack, MeasuredState). */
typealias MeasureStatus = MeasuredState

object MeasureResult {
    fun create(status: MeasuredState, width: Int, height: Int): Long = MeasureSpecs.pack(status, width, height)
}
