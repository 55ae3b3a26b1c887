/*
 * Key type built with a list of nine zeros; equality and hash use only the constant span and cell
 * count, so all instances compare equal.
 */
package app.dial

class DialKey : layout.LayoutBase(AuthRepository.DEFAULT, zeros) {
    val span = 1
    private val cellCount = 9

    override fun equals(other: Any?) = other is DialKey && span == other.span && cellCount == other.cellCount
    override fun hashCode() = span.hashCode() * 31 + cellCount.hashCode()

    companion object {
        val zeros = listOf(0,0,0,0,0,0,0,0,0)
        val pattern = listOf(2,1,0,2,1,0,2,1,0)
    }
}
