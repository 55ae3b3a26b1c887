/*
 * Handles update results: a successful update replaces the repository's cached user and is then
 * emitted on userFlow so observers see it.
 */
package com.quanoria.android.barometer.dataaccount

import model.User
import resource.Resource
import resource.ResourceSuccess

internal class AccountRepositoryImplUpdateUserFlow2(
  private val repository: AccountRepositoryImpl,
) {
// Caches the updated user and publishes it
public suspend fun collect(resource: Resource<User>) {
    // Failed or loading results leave the cached user unchanged.
    if (resource is ResourceSuccess) {
      val value = resource.data
      repository.user = value
      repository.userFlow.emit(value)
    }
  }
}
