package app.location.model

/** The address found for a point; any part may be missing. */
data class GeocodeResult(
    val city: String?,
    val town: String?,
    val road: String?,
    val houseNumber: String?,
    val state: String?,
    val county: String?,
    val country: String?,
    val countryCode: String?,
    val postCode: String?
) {
    /** The place's name: its city, else the nearest larger area that is known. */
    fun label(): String? = city ?: town ?: county ?: state ?: country

    /** The place's name with its country, e.g. "Kraków, Poland"; null when nothing is known. */
    fun displayName(): String? = listOfNotNull(label(), country.takeIf { it != label() }).joinToString(", ").ifEmpty { null }
}
