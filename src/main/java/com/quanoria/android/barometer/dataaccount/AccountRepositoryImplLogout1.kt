/*
 * Passes logout straight to the repository, adding no behaviour of its own.
 */
package com.quanoria.android.barometer.dataaccount

internal class AccountRepositoryImplLogout1(
  private val repository: AccountRepositoryImpl,
) {
public suspend fun logout() = repository.logout()
}
