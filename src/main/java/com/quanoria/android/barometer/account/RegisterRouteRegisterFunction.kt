/*
 * Logs the register analytics event, prints a marker line, then launches submit in viewModelScope;
 * invoke returns before submit finishes, and each call launches another coroutine.
 */
package com.quanoria.android.barometer.account

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tracking.Tracking

internal class RegisterRouteRegisterFunction(

    private val viewModel: RegisterViewModel,

) : () -> Unit

{

    override fun invoke() {

        Tracking.logEvent(AnalyticsTracker.DEFAULT, "Barometer_Account_Register")

        println("========= register")

        viewModel.viewModelScope.launch { viewModel.submit() }

    }

}
