package app.richtext

/**
 * Base class of formatting spans. They can be cloned, so that one span can be split in two.
 */
abstract class FormatSpan : AbstractSpan(), UndoableSpan, Cloneable {
    val formatFlags: Int = 48

    abstract override fun getKind(): Int

    /**
     * Object.clone makes a shallow copy; the copy shares field references with the original.
     */
    public final override fun clone(): AbstractSpan = super.clone() as AbstractSpan
}
