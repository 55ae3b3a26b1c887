/*
 * Stores the user id carried by a ResultOther login event and queues a storage sync; all other
 * events are ignored.
 */
package com.quanoria.android.barometer.dataaccount

import com.quanoria.android.apps.barometer.coredatastore.CoreDataStore
import com.quanoria.android.barometer.datastorage.DataStorage
import kotlinx.coroutines.launch
import result.ResultEvent
import result.ResultOther
import xj.e0_2

// Saves the signed-in user's id, then starts a background sync.
internal class LoginWithFacebookStore(private val source: AccountActivityScopedRepositoryImpl) {
    suspend operator fun invoke(it: ResultEvent) {
        if (it !is ResultOther) return
        // A non-String value throws ClassCastException here, before anything is stored.
        val uid = it.value as String
        with(source.coreDataStore as CoreDataStore) { setUserId(uid) }
        // This runs as a separate coroutine, so invoke returns without waiting for the sync to
        // finish.
        source.scope.launch(e0_2.b) {
            with(source.storageRepository as DataStorage) {
                sync(true)
            }
        }
    }
}
