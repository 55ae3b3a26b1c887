/*
 * Holds the five parameters of one typeface lookup as a value: equality needs every field to
 * match, and hashCode folds the same fields, so equal requests hash alike. toString prints style
 * and synthesis codes as names.
 */
package font

internal class TypefaceRequest constructor(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false
        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false
        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on a null fontFamily yields 0.
        var result = fontFamily.hashCode()
        // Example: family hash 0, weight 400, style 1 gives 400*31+1 = 12401 before synthesis is
        // folded in.
        result = result * 31 + fontWeight.hashCode()
        result = result * 31 + fontStyle
        result = result * 31 + fontSynthesis
        result = result * 31 + (resourceLoaderCacheKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Style codes other than 0 and 1 print as Invalid.
        val fontStyleString = when (fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
        return "TypefaceRequest(" +
                "fontFamily=$fontFamily, " +
                "fontWeight=$fontWeight, " +
                "fontStyle=$fontStyleString, " +
                "fontSynthesis=${fontSynthesis.toSynthesisString()}, " +
                "resourceLoaderCacheKey=$resourceLoaderCacheKey)"
    }
}

/**
 * 65535 prints as All; unlisted codes such as 3 print as Invalid.
 */
private fun Int.toSynthesisString(): String = when (this) {
    0 -> "None"
    1 -> "Weight"
    2 -> "Style"
    65535 -> "All"
    else -> "Invalid"
}
