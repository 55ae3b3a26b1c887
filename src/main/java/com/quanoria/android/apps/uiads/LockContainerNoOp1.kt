/*
 * Supplies a zero-argument callback that does nothing when invoked.
 */
package com.quanoria.android.apps.uiads

internal object LockContainerNoOp1 : () -> Unit {

    override fun invoke() { /* no-op */ }

}
