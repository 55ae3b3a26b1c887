/*
 * Handles the login result: on success it saves the token, fetches the user to refresh the stored
 * last-sync id, then launches a storage sync on the IO dispatcher in the repository's scope.
 */
package com.quanoria.android.barometer.dataaccount

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resource.RequestSuccess
import resource.Resource
import resource.ResourceSuccess

internal class AccountRepositoryImplLoginFlow2(
  private val repository: AccountRepositoryImpl,
) {
// Stores the token, refreshes the stored user id and starts a sync
public suspend fun collect(resource: Resource<String>) {
    // Loading and error resources stop here, so nothing is stored or synced.
    if (resource !is ResourceSuccess) {
      return
    }
    repository.coreDataStore.setLogin(login = resource.data)
    val userResult = repository.networkDataSource.fetchUser()
    when {
      userResult is RequestSuccess -> {
          val lastSync: Long? = repository.coreDataStore.getLastSync()
          val userId: Long = userResult.data.id
          // The stored value is compared with the user id; for example stored 7 and fetched 9
          // writes 9, while stored 9 skips the write.
          if (lastSync == null || lastSync != userId) {
            repository.coreDataStore.setLastSync(userResult.data.id)
          }
      }
    }
    // The sync is launched even when fetchUser returns a failure, and launch does not wait for it
    // to finish.
    repository.scope.launch(Dispatchers.IO) {
      AccountRepositoryImplSynchronize1(repository).run()
    }
  }
}
