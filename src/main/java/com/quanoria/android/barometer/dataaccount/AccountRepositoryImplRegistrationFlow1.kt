/*
 * Performs the registration network call with the given username, email and password and returns
 * its RequestResult to the registration flow.
 */
package com.quanoria.android.barometer.dataaccount

import model.AuthResponse
import resource.RequestFailure
import resource.RequestResult
import kotlin.coroutines.cancellation.CancellationException

internal class AccountRepositoryImplRegistrationFlow1(
  private val repository: AccountRepositoryImpl,
  private val username: String,
  private val email: String,
  private val password: String,
) {
public suspend fun run(): RequestResult<AuthResponse> {
    return try {
      // The username fills the first two arguments of register, followed by email and password.
      repository.networkDataSource.register(username, username,
          email, password)
    } catch (e: CancellationException) {
      // Rethrowing keeps cancellation working, since the broader catch below would otherwise turn
      // it into a RequestFailure.
      throw e
    } catch (e: Exception) {
      // Any other thrown Exception becomes RequestFailure with a null error instead of propagating.
      RequestFailure(null)
    }
  }
}
