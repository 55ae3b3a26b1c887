/*
 * Sends each field edit to updateField in a new viewModelScope coroutine, so invoke returns at
 * once and a null value is passed on as null.
 */
package com.quanoria.android.barometer.account

import androidx.lifecycle.viewModelScope
import com.quanoria.android.barometer.account.model.RegisterField
import kotlinx.coroutines.launch

internal class RegisterRouteFieldFunction(

    private val viewModel: RegisterViewModel,

) : (RegisterField, String?) -> Unit

{

    override fun invoke(field: RegisterField, value: String?) {

        viewModel.viewModelScope.launch { viewModel.updateField(field, value) }

    }

}
