package font

/**
 * Font weight provides common weight values along with predefined constants.
 *
 * Weight is indicative of the stroke thickness of the text in a font. Fonts have different weights
 * available which category they fall into. Font weights are distinct and vary by typeface, not all
 * the fonts have all weights.
 */
class FontWeight constructor(
    /**
     * The weight of the font. The weight must be in range [1, 1000]
     */
    val weight: Int
) : Comparable<FontWeight> {

    /**
     * Rejects zero, negatives and anything above 1000 at construction, so every instance holds a
     * weight in [1, 1000].
     */
    init {
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

    /**
     * Only the weight is compared, so FontWeight(700) equals Bold, which keeps equality consistent
     * with compareTo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {

        val W400: FontWeight = FontWeight(400)

        val W500: FontWeight = FontWeight(500)

        val W600: FontWeight = FontWeight(600)

        val W700: FontWeight = FontWeight(700)

        /**
         * Light
         */
        val Light: FontWeight = FontWeight(300)

        /**
         * Normal / Regular / Book
         */
        val Normal: FontWeight = W400

        /**
         * Medium
         */
        val Medium: FontWeight = W500

        /**
         * Semi Bold (Demi Bold)
         */
        val SemiBold: FontWeight = W600

        /**
         * Bold
         */
        val Bold: FontWeight = W700

        /**
         * Black (Heavy)
         */
        val Black: FontWeight = FontWeight(900)

        /**
         * Ascending from 100 to 900 in steps of 100, reusing the named constants for 300 to 700
         * and 900.
         */
        val allWeights: List<FontWeight> = listOf(
            FontWeight(100), FontWeight(200), Light, Normal, Medium, SemiBold, Bold, FontWeight(800), Black
        )
    }
}
