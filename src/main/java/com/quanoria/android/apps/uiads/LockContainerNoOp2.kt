/*
 * Provides an empty zero-argument function object; calling it changes nothing.
 */
package com.quanoria.android.apps.uiads

internal object LockContainerNoOp2 : () -> Unit {

    override fun invoke() { /* no-op */ }

}
