package app.ui3

/** The content type of a lazy list's row (ActionHandler case 3): the class of the item shown there. */
class KeyProvider(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}
