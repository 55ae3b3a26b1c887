/*
 * Fragment that builds its view in code instead of inflating a layout resource, and ignores the
 * inflater, container and saved-state arguments.
 */
package com.quanoria.android.apps.uiads;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.c_2;

public final class PremiumUIFragment extends c_2 {
    // The fragment's whole UI is Compose content hosted in a ComposeView.
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // requireContext throws if the fragment is not attached; the framework calls onCreateView
        // only while it is attached.
        Context context = requireContext();
        // A new ComposeView is made on every call, so a recreated view never reuses the previous
        // one.
        ComposeView composeView = new ComposeView(context);
        composeView.setContent(PremiumUIContent.content);
        return composeView;
    }
}
