package app.deleterange

/**
 * Content type lookup for lazy list items: the item at the index is read and no type is given.
 */
class IndexedItemGetter(private val list: List<*>, private val which: Int) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // An index outside the list throws. Returning null gives every item the same content type.
        list[p1]
        return null
    }
}
