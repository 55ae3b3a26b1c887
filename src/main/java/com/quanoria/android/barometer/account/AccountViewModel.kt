/*
 * Exposes the getUniqueBarometer preference as a Boolean StateFlow that starts at false and treats
 * a null value as false, keeping the preference stream collected for 5 seconds after the last
 * subscriber leaves.
 */
package com.quanoria.android.barometer.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import settings.BarometerLevel

@HiltViewModel
public class AccountViewModel @Inject constructor(
    preferences: BarometerLevel
) : ViewModel() {
    val state: StateFlow<Boolean> = preferences.getUniqueBarometer()
        .map { it ?: false }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
}
