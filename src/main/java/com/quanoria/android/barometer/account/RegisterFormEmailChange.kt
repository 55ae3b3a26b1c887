/*
 * Ignores the field argument and passes EMAIL to onFieldChanged, turning a null value into an
 * empty string first.
 */
package com.quanoria.android.barometer.account

import com.quanoria.android.barometer.account.model.RegisterField

internal class RegisterFormEmailChange(

    private val onFieldChanged: (RegisterField, String) -> Unit,

) : (RegisterField, String?) -> Unit

{

    override fun invoke(field: RegisterField, value: String?) {

        onFieldChanged(RegisterField.EMAIL, value.orEmpty())

    }

}
