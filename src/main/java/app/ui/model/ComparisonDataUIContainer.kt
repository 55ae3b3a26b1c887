/*
 * Wraps a list of comparison entries, and its equals returns false even against itself.
 */
package app.ui.model

data class ComparisonDataUIContainer(
    val data: List<ComparisonDataUI>,
) {
    override fun equals(other: Any?): Boolean = false
}
