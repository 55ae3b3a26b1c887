/*
 * Forwards a password reset for the given email address straight to the repository.
 */
package com.quanoria.android.barometer.dataaccount

internal class AccountRepositoryImplResetPassword1(
  private val repository: AccountRepositoryImpl,
) {
public suspend fun resetPassword(email: String) = repository.resetPassword(email)
}
