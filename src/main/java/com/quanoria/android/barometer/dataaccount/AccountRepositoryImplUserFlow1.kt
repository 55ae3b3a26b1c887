/*
 * Resolves the current user from a login token and an optional cached user, returning a Resource.
 * A missing token clears the cached user and yields NotLoggedIn. A cached user is returned without
 * a network call. Otherwise the user is fetched, cached, published on userFlow, and its id is
 * written as the last sync.
 */
package com.quanoria.android.barometer.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import model.User
import resource.RequestFailure
import resource.RequestSuccess
import resource.Resource
import resource.ResourceError
import resource.ResourceSuccess

internal class AccountRepositoryImplUserFlow1(
  private val repository: AccountRepositoryImpl,
) {
// Combines the stored token with the cached user, loading the user from the network if needed
public suspend fun invoke(token: String?, cachedUser: User?): Resource<User> {
    // Without a token the cached user is dropped
    if (token == null && repository.userFlow.value != null) {
      repository.user = null
      repository.userFlow.emit(null)
    }
    // This check is separate from the clearing step, so a missing token ends with NotLoggedIn
    // whether or not a user was cached.
    if (token == null) {
      return ResourceError(CommonFailure.NotLoggedIn)
    }
    // A cached user returns at once, so there is no fetch and no last-sync update.
    if (cachedUser != null) {
      return ResourceSuccess(cachedUser)
    }
    try {
      val result = repository.networkDataSource.fetchUser()
      // A RequestFailure returns its own error directly, which skips caching and the last-sync
      // write.
      val user: User = when (result) {
        is RequestSuccess -> result.data
        is RequestFailure -> return ResourceError(result.error)
      }
      repository.user = user
      repository.userFlow.emit(user)
      // Example: a stored last sync of 3 with a fetched user id of 5 writes 5, while a stored 5
      // skips the write.
      val lastSync: Long? = repository.coreDataStore.getLastSync()
      if (lastSync == null || lastSync != user.id) {
        repository.coreDataStore.setLastSync(user.id)
      }
      return ResourceSuccess(user)
    } catch (e: Exception) {
      // An exception thrown by the fetch, the emit or the data store calls is reported as
      // ServerError rather than propagated.
      return ResourceError(CommonFailure.ServerError)
    }
}
}
