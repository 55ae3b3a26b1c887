/*
 * Handles user-flow results: on success it writes the user into the repository's user field first
 * and then pushes it to userFlow.
 */
package com.quanoria.android.barometer.dataaccount

import model.User
import resource.Resource
import resource.ResourceSuccess

internal class AccountRepositoryImplBaseUserFlow2(
  private val repository: AccountRepositoryImpl,
) {
// Caches a successfully loaded user and publishes it
public suspend fun collect(resource: Resource<User>) {
    // Loading and error resources are ignored, so the cached user keeps its previous value.
    if (resource is ResourceSuccess) {
      val value = resource.data
      repository.user = value
      repository.userFlow.emit(value)
    }
}
}
