/*
 * Layers pending edits over a read snapshot of preferences: put records a value, even null, by key
 * name, and get returns the pending value before falling back to the snapshot.
 */
package app.datastore.internal

import R1.PrefsSnapshot
import android.content.SharedPreferences

class PrefsEditor(
    val prefs: SharedPreferences,
    keyValues: Map<String, Any?>,
) : PrefsSnapshot(keyValues = keyValues) {
    val edits = mutableMapOf<String, AppInfoDto>()

    override operator fun <T> get(key: PrefKey<T>): T? {
        val transient = edits[key.keyName]
        if (transient != null) {
            @Suppress("UNCHECKED_CAST")
            return transient.value as T?
        }
        return super.get(key)
    }

    fun <T> put(key: PrefKey<T>, value: T?) {
        edits[key.keyName] = AppInfoDto(value = value)
    }
}
