/*
 * Returns a new lambda that calls onClick each time it is invoked.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

internal fun IconRoundedButtonOnClickWrapper(
    onClick: () -> Unit
): () -> Unit = { onClick() }
