/*
 * Wraps onClick in a new lambda that forwards each call.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

internal fun CircleButtonOnClickWrapper(
    onClick: () -> Unit
): () -> Unit = { onClick() }
