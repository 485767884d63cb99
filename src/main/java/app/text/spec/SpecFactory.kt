package app.text.spec

import app.text2.MeasureMode

/** Packs a measure spec: the mode's ordinal from bit 31 over the size in the low 31 bits. */
object SpecFactory {
    @JvmStatic
    fun make(size: Int, mode: MeasureMode): Long = (mode.ordinal.toLong() shl 31) or (size.toLong() and 0x7fffffffL)
}
