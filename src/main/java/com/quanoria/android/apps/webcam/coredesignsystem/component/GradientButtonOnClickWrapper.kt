package com.quanoria.android.apps.webcam.coredesignsystem.component

/**
 * Gradient button wrapper to handle onClick.
 */
internal fun GradientButtonOnClickWrapper(
    onClick: () -> Unit
): () -> Unit = { onClick() }
