/*
 * Returns one shared PrefsStore per preferences file name, creating and registering it on first
 * request; a null name maps to the package's default preferences file.
 */
package app.datastore

import android.content.Context
import app.datastore.internal.PrefsStore
import app.log.AppLogger

internal object DataStoreRegistry {
    fun getOrCreateStore(context: Context, name: String?): PrefsStore {
        // Locking on PrefsStore.DEFAULT_CALLBACK makes the lookup and the add one step, so two
        // callers here cannot both create a store for one name.
        synchronized(PrefsStore.DEFAULT_CALLBACK) {
            val store = PrefsStore.stores.firstOrNull { it.fileName == name }
            if (store != null) return store

            AppLogger.instance.logVerbose("halo_datastore_lib", arrayOf("Creating new data store with name=$name"))
            return if (name != null) {
                val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
                PrefsStore(prefs = prefs, fileName = name)
            } else {
                val prefs = context.getSharedPreferences(
                    "${context.packageName}_preferences",
                    Context.MODE_PRIVATE
                )
                PrefsStore(prefs = prefs, fileName = null)
            }.also { PrefsStore.stores.add(it) }
        }
    }

}
