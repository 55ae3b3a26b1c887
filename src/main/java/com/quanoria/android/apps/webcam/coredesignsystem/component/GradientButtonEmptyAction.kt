/*
 * Supplies a click handler that does nothing when invoked.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

internal fun GradientButtonEmptyAction(): () -> Unit = {}
