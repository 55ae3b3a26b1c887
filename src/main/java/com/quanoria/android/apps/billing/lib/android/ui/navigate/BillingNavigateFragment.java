/*
 * Validates the value from W(), requires the billing model singleton and calls its prepare, then
 * navigates by action to the billing fragment, handing over that same validated value.
 */
package com.quanoria.android.apps.billing.lib.android.ui.navigate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quanoria.android.apps.billing.lib.android.model.core.BillingModel;

import navargs.BillingArgs;

import nav.FragmentNav;

import billingapi.BillingApi;

public final class BillingNavigateFragment extends Fragment {

    @Override
    public final void E(Bundle bundle) {
        super.E(bundle);
        BillingArgs.validate(W());
        BillingApi instance = BillingModel.instance;
        // A missing singleton aborts here, before prepare or any navigation runs.
        if(instance == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        ((BillingModel) instance).prepare();
        FragmentNav.of(this).navigate(com.quanoria.android.barometer.altimeter.R.id.action_billingNavigateFragment_to_billingFragment, W());
    }
}
