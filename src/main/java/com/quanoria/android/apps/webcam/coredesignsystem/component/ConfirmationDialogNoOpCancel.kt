/*
 * Invoking an instance does nothing, and the onCancel argument is never stored or called.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

private class ConfirmationDialogNoOpCancel(
    onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
    }
}
