/*
 * Performs the login network call for one username and password and returns its RequestResult, so
 * that failures arrive as values rather than exceptions.
 */
package com.quanoria.android.barometer.dataaccount

import model.AuthResponse
import resource.RequestFailure
import resource.RequestResult
import kotlin.coroutines.cancellation.CancellationException

internal class AccountRepositoryImplLoginFlow1(
  private val repository: AccountRepositoryImpl,
  private val username: String,
  private val password: String,
) {
public suspend fun run(): RequestResult<AuthResponse> {
    return try {
      // The username is passed as both identity and username.
      repository.networkDataSource.login(identity = username,
          username = username, password = password)
    } catch (e: CancellationException) {
      // CancellationException is itself an Exception, so without this rethrow the next catch would
      // swallow cancellation.
      throw e
    } catch (e: Exception) {
      // Any other thrown Exception becomes RequestFailure with a null error instead of propagating.
      RequestFailure(null)
    }
  }
}
