/*
 * Turns a Context into the View for a fragment container. If fragmentManager.C(containerId.value)
 * returns a fragment whose view is non-null, that view is detached from its parent and returned as
 * is. Otherwise a new FragmentContainerView takes containerId.value as its id, and content fills a
 * new transaction for that id before it is committed.
 */
package com.quanoria.android.barometer.premium

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager as f_2
import e2.C
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentTransaction as ContainerTransaction

internal class FragmentContainerFactory(
    private val fragmentManager: f_2,
    private val containerId: MutableState<Int>,
    private val content: (ContainerTransaction, Int) -> Unit
) : (Context) -> View {

    override fun invoke(context: Context): View {
        // Reuse the view of a fragment that is already placed in this container.
        val existingFragment = fragmentManager.C(containerId.value)
        if (existingFragment != null) {
            val existingView = existingFragment.view
            if (existingView != null) {
                val parent = existingView.parent
                // A view can have only one parent, so it must leave the old one before the caller
                // attaches it again.
                if (parent is ViewGroup) {
                    parent.removeView(existingView)
                }
                return existingView
            }
        }

        val container = FragmentContainerView(context)
        container.id = containerId.value

        fragmentManager.beginTransaction().apply {
            content(this, container.id)
            commit()
        }

        return container
    }
}
