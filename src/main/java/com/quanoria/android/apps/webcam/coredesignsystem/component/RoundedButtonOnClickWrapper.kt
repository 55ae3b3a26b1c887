package com.quanoria.android.apps.webcam.coredesignsystem.component

/**
 * Rounded button content wrapper to handle onClick.
 */
internal fun RoundedButtonOnClickWrapper(
    onClick: () -> Unit
): () -> Unit = { onClick() }
