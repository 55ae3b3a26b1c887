/*
 * Initializes the storage repository, cast to DataStorage, passing false.
 */
package com.quanoria.android.barometer.databarometer

import com.quanoria.android.barometer.datastorage.DataStorage

internal suspend fun AppRepositoryImpl.checkInitialState1() {
    (storageRepository as DataStorage).initialize(false)
}
