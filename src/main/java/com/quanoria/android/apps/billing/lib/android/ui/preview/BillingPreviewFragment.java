/*
 * Billing preview screen: onCreateView inflates billing_preview_layout and keeps the binding in a
 * field, then onViewCreated checks that binding and the billing model singleton before validating
 * and preparing. Clicks on the buy button navigate to the billing fragment. onCreateView must set
 * the field before onViewCreated runs, otherwise onViewCreated throws
 * UninitializedPropertyAccessException.
 */
package com.quanoria.android.apps.billing.lib.android.ui.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.c_2;
import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;

import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragment;
import com.quanoria.android.apps.base.ui.lib.android.fragment.OrientationMode;
import com.quanoria.android.apps.billing.lib.android.model.core.BillingModel;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.EmptyList;

import navargs.BillingArgs;

import nav.FragmentNav;

import databinding.BillingPreviewLayoutBinding;

import billingapi.BillingApi;

import screen.ScreenConfig;

public final class BillingPreviewFragment extends BaseFragment {

    public BillingPreviewFragment() {
        new l0_2();
        RecyclerView.Adapter.StateRestorationPolicy policy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW;
        EmptyList list = EmptyList.INSTANCE;
    }

    /**
     * Set in onCreateView and null until then; onViewCreated treats null as an uninitialized
     * binding.
     */
    public BillingPreviewLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        int bindingConstant = BillingPreviewLayoutBinding.y;
        DataBinderMapperImpl mapper = c_2.a;

        final BillingPreviewLayoutBinding viewDB = (BillingPreviewLayoutBinding) g_2.y(inflater, com.quanoria.android.barometer.altimeter.R.layout.billing_preview_layout, viewGroup);

        viewDB.C(this.u());
        // Storing the binding here is what lets onViewCreated pass its null check.
        this.binding = viewDB;

        // The view held in the binding's m field is returned as this fragment's view.
        View root = viewDB.m;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if(this.binding == null) {
            throw new UninitializedPropertyAccessException("viewDB");
        } else {
            // A null billing model singleton raises IllegalArgumentException, as it does in the
            // navigate fragment.
            BillingApi instance = BillingModel.instance;
            if(instance != null) {
                BillingArgs.validate(W());
                ((BillingModel) instance).prepare();
                throw new IllegalArgumentException("previewData not set".toString());
            } else {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        }
    }

    @Override
    public final ScreenConfig getScreenConfig() {
        // Names this screen BillingPreviewView and pairs it with
        // OrientationMode.SmallScreenPortrait.
        return new ScreenConfig("BillingPreviewView", OrientationMode.SmallScreenPortrait, 2);
    }

    @Override
    public final void onButtonClick(int resId) {
        // Only the buy button reacts, and clicks with any other resource id are ignored.
        if (resId == com.quanoria.android.barometer.altimeter.R.id.buyButton) {
            FragmentNav.of(this).navigate(com.quanoria.android.barometer.altimeter.R.id.action_billingPreviewFragment_to_billingFragment, W());
        }
    }
}
