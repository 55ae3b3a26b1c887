/*
 * Relays the barometer repository's pairs into pairFlow; nulls are filtered out first, so this
 * path never emits null into pairFlow.
 */
package com.quanoria.android.barometer.databarometer

import com.quanoria.android.apps.coredatabarometer.BarometerRepositoryImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun AppRepositoryImpl.fetchData5() {
    (barometerRepository as BarometerRepositoryImpl).pairs().filterNotNull().collectLatest { pair ->
        pairFlow.emit(pair)
    }
}
