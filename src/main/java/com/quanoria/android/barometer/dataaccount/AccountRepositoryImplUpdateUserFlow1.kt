package com.quanoria.android.barometer.dataaccount

import model.User
import resource.RequestFailure
import resource.RequestResult

internal class AccountRepositoryImplUpdateUserFlow1(
  private val repository: AccountRepositoryImpl,
  private val user: User,
) {
public suspend fun run(): RequestResult<User> {
    return try {
      // Exceptions from update become RequestFailure(null) rather than reaching the flow.
      repository.networkDataSource.update(user = user)
    } catch (e: Exception) {
      RequestFailure(null)
    }
  }
}
