package app.value

/**
 * Holds a string; toString returns it bare, not Label(value=...).
 */
data class Label(val value: String) {
    override fun toString(): String = value
}
