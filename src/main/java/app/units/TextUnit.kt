package app.units

/**
 * A UnitBase value whose string form is just its text.
 */
data class TextUnit(
    val text: String
) : UnitBase() {
    override fun toString(): String = text
}
