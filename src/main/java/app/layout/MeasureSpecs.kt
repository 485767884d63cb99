package app.layout

import app.text.spec.SpecFactory
import app.text2.MeasureMode

/** The measure specs the rendering engine measures its root with (SpecFactory.make). */
object MeasureSpecs {
    fun pack(size: Int, mode: MeasureMode): Long = SpecFactory.make(size, mode)
}
