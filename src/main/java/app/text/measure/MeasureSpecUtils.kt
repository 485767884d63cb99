package app.text.measure

import app.text2.MeasureMode

/**
 * Reads the measure specs a renderer is measured with: the size in the low 31 bits and the mode's
 * ordinal from bit 31 (an EXACTLY 100 is 0x80000064), as SpecFactory.make packs them.
 */
object MeasureSpecUtils {
    @JvmStatic
    fun getMeasureMode(spec: Long): MeasureMode = MeasureMode.values()[((spec ushr 31) and 3L).toInt()]

    /** getMeasureMode under the name the text renderer calls. */
    @JvmStatic
    fun getMode(spec: Long): MeasureMode = getMeasureMode(spec)

    @JvmStatic
    fun getSize(spec: Long): Int = (spec and 0x7fffffffL).toInt()

    /** The size a renderer takes for the content size under the spec. */
    @JvmStatic
    fun resolveSize(size: Int, spec: Long): Int = when (getMeasureMode(spec)) {
        MeasureMode.EXACTLY -> getSize(spec)
        MeasureMode.AT_MOST -> minOf(size, getSize(spec))
        MeasureMode.UNSPECIFIED -> size
    }
}
