package Y6

/** Click handler of a SelectableList item (kind 2): selects the item's index. */
class j0_2(private val onItemSelected: (Int) -> Unit, private val index: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onItemSelected(index)
    }
}
