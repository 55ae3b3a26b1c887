/*
 * Submits the registration form. An invalid form is re-emitted to formState. A valid one sets
 * registering, passes the three credentials to the repository and handles each result it emits.
 * ResultError clears the flag and shows an error alert, ResultOther clears it and sets registered,
 * and every result is then stored in registerResult.
 */
package com.quanoria.android.barometer.account

import com.quanoria.android.barometer.altimeter.R
import kotlinx.coroutines.flow.collectLatest
import results.ResultError
import results.ResultOther

internal suspend fun RegisterViewModel.onRegister() {
    val isValid = form.isValid()

    if (!isValid) {
        println("========= register 2")
        formState.emit(form)
    } else {
        println("========= register 3 $form")
        registering.emit(true)

        // If any credential is null, the function returns here and registering stays true.
        val email = form.email ?: return
        val password = form.password ?: return
        val confirmPassword = form.confirmPassword ?: return
        // collectLatest cancels handling of a result when a newer one arrives, and suspends until
        // the repository flow completes.
        repository.register(email, password, confirmPassword).collectLatest { result ->
            println("========= register res $result")
            when (result) {
                is ResultError -> {
                    registering.emit(false)
                    alerter.show(
                        R.string.error,
                        R.string.error_while_logging,
                        R.color.error,
                        result.throwable
                    )
                }

                is ResultOther -> {
                    registering.emit(false)
                    registered.emit(true)
                }

                else -> Unit
            }

            // Results of any other kind change no flags but are still published here.
            registerResult.emit(result)
        }
    }
}
