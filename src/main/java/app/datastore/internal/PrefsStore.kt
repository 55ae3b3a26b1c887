/*
 * Wraps a SharedPreferences file with a cached map of all its values, kept current by registering
 * itself as the change listener. edit runs a block against a PrefsEditor seeded with the cache,
 * then writes every recorded change in one asynchronous apply. snapshot exposes the cached map.
 */
package app.datastore.internal

import A1.ComposerUpdater
import R1.PrefsSnapshot
import Sc.readAll
import android.content.SharedPreferences
import java.util.Collections
import java.util.WeakHashMap

class PrefsStore(
    private val prefs: SharedPreferences,
    val fileName: String?,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    companion object {
        val DEFAULT_CALLBACK = Any()
        val stores = Collections.newSetFromMap(WeakHashMap<PrefsStore, Boolean>())
    }

    /**
     * Held weakly, so being in this set does not keep an entry alive.
     */
    private val listeners: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    /**
     * Read once at construction; changes made through edit reach this map only when
     * onSharedPreferenceChanged rereads the file.
     */
    private var values: Map<String, Any?> = readAll(prefs)

    init {
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    fun edit(block: PrefsEditor.() -> Unit) {
        val editor = PrefsEditor(prefs, values)
        editor.block()
        val systemEditor = editor.prefs.edit()
        val changes = editor.edits
        for ((key, wrapper) in changes) {
            when (val value = wrapper.value) {
                // A null value removes the key and a Set is written as a string set. Any other
                // type throws before apply, so none of the block's changes are written.
                null -> systemEditor.remove(key)
                is String -> systemEditor.putString(key, value)
                is Int -> systemEditor.putInt(key, value)
                is Boolean -> systemEditor.putBoolean(key, value)
                is Float -> systemEditor.putFloat(key, value)
                is Long -> systemEditor.putLong(key, value)
                is Set<*> -> systemEditor.putStringSet(key, value as Set<String>)
                else -> error("Unsupported value type for key $key and value $value")
            }
        }
        systemEditor.apply()
        changes.clear()
    }

    fun snapshot(): PrefsSnapshot = PrefsSnapshot(keyValues = values)

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        val updatedValues = readAll(prefs = sharedPreferences)
        values = updatedValues
        // Any registered listener is unexpected and fails here.
        val iterator = listeners.iterator()
        if (iterator.hasNext()) {
            throw ComposerUpdater.unexpectedElement(iterator)
        }
    }
}
