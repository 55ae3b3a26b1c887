/*
 * Holds one shared, reusable query callback that accepts a search string and ignores it.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

internal class SearchBarIgnoreQuery : (String) -> Unit {
    companion object {
        val instance = SearchBarIgnoreQuery()
    }

    override fun invoke(@Suppress("UNUSED_PARAMETER") query: String) {
    }
}
