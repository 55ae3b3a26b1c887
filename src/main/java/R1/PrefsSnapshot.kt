package R1

import app.datastore.internal.PrefKey

/**
 * Read-only view of a preference file's values at one moment, read by key.
 */
open class PrefsSnapshot(val keyValues: Map<String, Any?>) {
    @Suppress("UNCHECKED_CAST")
    open operator fun <T> get(key: PrefKey<T>): T? = keyValues[key.keyName] as T?
}
