package app.datastore.internal

import R1.PrefsSnapshot
import android.content.SharedPreferences

internal class PrefsEditor(
    val prefs: SharedPreferences,
    keyValues: Map<String, Any?>,
) : PrefsSnapshot(keyValues = keyValues) {
    val edits = mutableMapOf<String, AppInfoDto>()

    override fun get(key: PrefKey): Any? {
        val transient = edits[key.keyName]
        // A key set to null returns null, not the stored value, because its wrapper is non-null.
        if (transient != null) {
            return transient.value
        }
        return super.get(key)
    }

    operator fun set(key: PrefKey, value: Any?) {
        // The last write to a key replaces earlier ones.
        edits[key.keyName] = AppInfoDto(value = value)
    }
}
