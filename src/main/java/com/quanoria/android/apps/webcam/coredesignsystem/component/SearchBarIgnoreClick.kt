/*
 * Holds one shared, reusable click callback whose invoke does nothing.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

internal class SearchBarIgnoreClick : () -> Unit {
    companion object {
        val instance = SearchBarIgnoreClick()
    }

    override fun invoke() {
    }
}
