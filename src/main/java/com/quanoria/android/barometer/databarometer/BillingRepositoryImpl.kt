/*
 * Pushes purchase status into a state flow supplied by the caller, so anyone holding that flow
 * sees each update.
 */
package com.quanoria.android.barometer.databarometer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class BillingRepositoryImpl(private val isPurchasedFlow: MutableStateFlow<Boolean>) {
    fun setIsPurchased(isPurchased: Boolean) {
        // Each call emits in a new IO coroutine, so the method returns before the value is set.
        CoroutineScope(Dispatchers.IO).launch {
            isPurchasedFlow.emit(isPurchased)
        }
    }
}
