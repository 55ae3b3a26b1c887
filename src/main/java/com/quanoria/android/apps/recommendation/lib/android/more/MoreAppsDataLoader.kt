/*
 * Asks the owner's dataManager to load apps info if needed; failures are only debug-logged, never
 * rethrown.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import android.util.Log

internal class MoreAppsDataLoader(private val owner: MoreAppsManagerImpl) {
    suspend fun load() {
        owner.dataManager.loadAppsInfoIfNeeded()
            .onFailure { Log.d("halo_recommendation", it.toString(), it) }
    }
}
