/*
 * Runs a login screen around one mutable LoginForm. Field edits and failed validation re-emit that
 * form through form, and loading is raised while a request runs. Email, Google and Facebook logins
 * all pass their result events into a private result state. onLogin also clears loading and shows
 * an alert for error results. A password reset shows a message on success, or an error alert when
 * the result is a not-found outcome.
 */
package com.quanoria.android.barometer.account

import android.content.Context

import androidx.lifecycle.ViewModel

import com.facebook.appevents.i_2

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure.NotAuthenticated
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure.NotFound
import com.quanoria.android.barometer.account.model.LoginField
import com.quanoria.android.barometer.altimeter.R
import com.quanoria.android.barometer.dataaccount.AccountRemoteSource
import com.quanoria.android.barometer.dataaccount.SocialLoginSourceImpl

import com.google.android.gms.internal.measurement.u4_2

import ca.AlertUtils

import ea.LoginForm

import gi.AlertPresenter
import gi.Alerter

import kotlinx.coroutines.flow.MutableStateFlow

import na.AccountRepository
import na.AccountViewModel

import v6.ResultError
import v6.ResultEvent
import v6.ResultNotFound
import v6.ResultOther
import v6.ResultSuccess

class LoginViewModel(
    private val repository: AccountRepository,
    private val alerter: Alerter,
    private val context: Context
) : ViewModel() {

    /**
     * Only this one LoginForm instance is ever emitted into formState; the methods below change
     * its fields and then emit it again.
     */
    private val loginForm = LoginForm()

    private val formState = i_2.a(loginForm)
    private val resultState = i_2.a<ResultEvent?>(null)
    private val loadingState = i_2.a(false)

    val form : MutableStateFlow<LoginForm> = formState

    val loading : MutableStateFlow<Boolean> = loadingState


   /**
    * The account view model must actually be a SocialLoginSourceImpl, or the cast throws before
    * any flow is built.
    */
   suspend  fun googleLogin(actionViewModel: AccountViewModel) {
        val flow = (actionViewModel as SocialLoginSourceImpl).googleLogin()
        u4_2.t(
            u4_2.e0({ value ->
                resultState.emit(value)
            }, flow)
        )

    }

    suspend  fun facebookLogin(actionViewModel: AccountViewModel) {
        val flow = (actionViewModel as SocialLoginSourceImpl).facebookLogin()
        u4_2.t(
            u4_2.e0({ value ->
                resultState.emit(value)
            }, flow)
        )
    }

    suspend fun onLogin() {


        // An invalid form sends no request; the form is emitted again so that its validation state
        // can be shown.
        if (!loginForm.validate())
            formState.emit(loginForm)
        else {
            loadingState.emit(true)
            val email = loginForm.email
            val password = loginForm.password
            val flow = (repository as AccountRemoteSource).login(email, password)
            u4_2.t(
                u4_2.e0({ value ->
                    when (value) {
                        is ResultError -> {
                            loadingState.emit(false)
                            val throwable = value.error
                            // For example, a NotAuthenticated error shows wrong_email_or_password
                            // with no exception attached. Any other error shows
                            // error_while_logging and passes the throwable on.
                            val notAuthenticated = throwable is NotAuthenticated
                            val errorId = if (notAuthenticated)
                                R.string.wrong_email_or_password
                            else
                                R.string.error_while_logging
                            val exception = if (notAuthenticated) null else throwable
                            (alerter as AlertPresenter).showAlert(R.string.error, errorId, R.color.error, exception)
                        }
                        is ResultOther -> {
                            // A ResultOther result only clears loading; other non-error results
                            // leave loading as it is.
                            loadingState.emit(false)
                        }
                        else -> null
                    }
                    // Every event, including errors, is still forwarded to resultState after its
                    // branch runs.
                    resultState.emit(value)
                }, flow)
            )
        }
    }

    suspend fun onLoginField(field: LoginField, text: String) {
        when (field) {
            LoginField.EMAIL -> loginForm.email = text
            LoginField.PASSWORD -> loginForm.password = text
            else -> Unit
        }
        // Re-check the form once it has been checked before
        if (loginForm.validated)loginForm.validate()
        formState.emit(loginForm)
    }

    suspend fun onResetPassword(email: String) {
        loadingState.emit(true)
        val result = (repository as AccountRemoteSource).resetPassword(email)
        if (result is ResultSuccess) {
            AlertUtils.showMessage(alerter, "", context.getString(R.string.new_password_sent))
        } else if (result is ResultNotFound) {
            val throwable = result.error
            val notFound = throwable is NotFound
            // Even inside a not-found result, the error type is checked. NotFound gives
            // wrong_email_not_registered; any other throwable gives server_error and is passed to
            // the alert.
            val errorId = if (notFound)
                R.string.wrong_email_not_registered
            else
                R.string.server_error
            val throwable2 = if (notFound) null else throwable
            (alerter as AlertPresenter).showAlert(R.string.error, errorId, R.color.error, throwable2)
        }
        // Loading is cleared for every outcome, including results that are neither success nor
        // not-found, which show no alert.
        loadingState.emit(false)
    }

   }
