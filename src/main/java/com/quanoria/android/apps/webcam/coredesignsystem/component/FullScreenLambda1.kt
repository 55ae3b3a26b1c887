/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

@Suppress("ktlint:standard:function-naming")
internal object FullScreenLambda1 : () -> Unit {
    override operator fun invoke() {}
}
