/*
 * Invoking an instance does nothing, and the onConfirm argument is never stored or called.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

private class ConfirmationDialogNoOpConfirm(
    onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
    }
}
