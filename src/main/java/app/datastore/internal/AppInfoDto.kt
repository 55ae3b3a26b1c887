package app.datastore.internal

/**
 * A pending edit's value; a wrapper, so a key set to null is told apart from one not edited.
 */
class AppInfoDto(val value: Any?) {
    companion object {
        /** Makes the default edit: the key set to no value. */
        @JvmField
        val DEFAULT_FACTORY: () -> AppInfoDto = { AppInfoDto(null) }
    }
}
