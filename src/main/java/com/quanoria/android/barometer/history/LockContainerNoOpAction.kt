/*
 * Invoking this action does nothing; as an object, a single instance serves every caller.
 */
package com.quanoria.android.barometer.history

internal object LockContainerNoOpAction : () -> Unit {
  override fun invoke() {
  }
}
