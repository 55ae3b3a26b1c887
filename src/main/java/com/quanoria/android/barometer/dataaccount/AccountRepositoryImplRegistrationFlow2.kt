/*
 * Handles the registration result the same way as login: it saves the token, refreshes the stored
 * last-sync id from the fetched user, and then starts a background storage sync.
 */
package com.quanoria.android.barometer.dataaccount

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resource.RequestSuccess
import resource.Resource
import resource.ResourceSuccess

internal class AccountRepositoryImplRegistrationFlow2(
  private val repository: AccountRepositoryImpl,
) {
// Stores the token, refreshes the stored user id and starts a sync
public suspend fun collect(resource: Resource<String>) {
    // Only a successful registration continues; loading and error resources change nothing.
    if (resource !is ResourceSuccess) {
      return
    }
    repository.coreDataStore.setLogin(login = resource.data)
    val userResult = repository.networkDataSource.fetchUser()
    when {
      userResult is RequestSuccess -> {
          val lastSync: Long? = repository.coreDataStore.getLastSync()
          val userId: Long = userResult.data.id
          // For example, no stored value or a stored 4 with user id 6 stores 6, and a stored 6
          // leaves it as it is.
          if (lastSync == null || lastSync != userId) {
            repository.coreDataStore.setLastSync(userResult.data.id)
          }
      }
    }
    // The sync runs in the repository's scope on the IO dispatcher and is not awaited, so collect
    // returns before it ends.
    repository.scope.launch(Dispatchers.IO) {
      AccountRepositoryImplSynchronize1(repository).run()
    }
  }
}
