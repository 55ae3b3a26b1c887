/*
 * Holds the registration screen's state: one mutable RegisterForm plus flows for the form, the
 * last repository result, an in-progress flag and a done flag. The onRegisterField and onRegister
 * extensions mutate the form and emit on these flows.
 */
package com.quanoria.android.barometer.account

import alerts.Alerter
import android.content.Context
import androidx.lifecycle.ViewModel
import forms.RegisterForm
import kotlinx.coroutines.flow.MutableStateFlow
import repository.AccountRepository
import results.ResultState
import settings.BarometerLevel
import tracking.Analytics
import tracking.DefaultAnalytics

class RegisterViewModel(
    internal val repository: AccountRepository,
    preferences: BarometerLevel,
    analytics: DefaultAnalytics,
    internal val alerter: Alerter,
    val context: Context,
) : ViewModel() {

    /**
     * Stored under the Analytics type, though the constructor takes a DefaultAnalytics.
     */
    internal val analytics: Analytics = analytics
    val form = RegisterForm()
    val registerResult = MutableStateFlow<ResultState?>(null)
    val formState = MutableStateFlow<RegisterForm?>(form)
    val registering = MutableStateFlow(false)
    val registered = MutableStateFlow(false)

    /**
     * These aliases refer to the same MutableStateFlow objects, so they are writable like the
     * originals.
     */
    val formFlow = formState
    val registeringFlow = registering
    val registeredFlow = registered
}
