/*
 * Copies the typed value into the matching form property. It revalidates only after errors have
 * been turned on, then re-emits the form.
 */
package com.quanoria.android.barometer.account

import com.quanoria.android.barometer.account.model.RegisterField

internal suspend fun RegisterViewModel.onRegisterField(field: RegisterField, value: String) {
    when(field) {
        RegisterField.EMAIL -> form.email = value
        RegisterField.PASSWORD -> form.password = value
        RegisterField.CONFIRM_PASSWORD -> form.confirmPassword = value
        else -> Unit
    }

    if (form.showErrors) form.isValid()
    formState.emit(form)
}
