/*
 * Sends an updated user to the network data source and returns the resulting RequestResult for the
 * update flow.
 */
package com.quanoria.android.barometer.dataaccount

import model.User
import resource.RequestFailure
import resource.RequestResult
import kotlin.coroutines.cancellation.CancellationException

internal class AccountRepositoryImplUpdateUserFlow1(
  private val repository: AccountRepositoryImpl,
  private val user: User,
) {
public suspend fun run(): RequestResult<User> {
    return try {
      // Other exceptions from update become RequestFailure(null) rather than reaching the flow.
      repository.networkDataSource.update(user = user)
    } catch (e: CancellationException) {
      // Cancellation is rethrown so the calling coroutine still stops when it is cancelled.
      throw e
    } catch (e: Exception) {
      RequestFailure(null)
    }
  }
}
