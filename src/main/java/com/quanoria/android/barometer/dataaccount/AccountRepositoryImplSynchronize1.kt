/*
 * Starts a storage sync through the repository's storageRepository with uploadOverride set to
 * true.
 */
package com.quanoria.android.barometer.dataaccount

internal class AccountRepositoryImplSynchronize1(
  private val repository: AccountRepositoryImpl,
) {
public suspend fun run() {
    repository.storageRepository.sync(uploadOverride = true)
  }
}
