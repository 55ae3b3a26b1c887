/*
 * Invoking an instance does nothing, and the onDismiss argument is never stored or called.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

private class InfoDialogNoOp(
    onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
    }
}
