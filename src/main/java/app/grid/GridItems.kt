package app.grid

import app.spans.FilterPredicate

/** A lazy grid cell's key (ActionHandler case 10): its position among the shown entries. */
class ItemSpec(val filter: FilterPredicate, val kind: Int, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = index
}

/** A lazy grid cell's content type: the class of the entry shown there. */
class ItemSource(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}
