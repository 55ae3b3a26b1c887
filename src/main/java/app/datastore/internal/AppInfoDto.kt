package app.datastore.internal

/**
 * A pending edit's value; a wrapper, so a key set to null is told apart from one not edited.
 */
class AppInfoDto(val value: Any?)
