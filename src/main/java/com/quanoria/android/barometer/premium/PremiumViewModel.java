/*
 * Exposes the Context given at construction through a public final field that is set once and
 * never reassigned.
 */
package com.quanoria.android.barometer.premium;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public final class PremiumViewModel extends ViewModel {

    public final Context context;

    public PremiumViewModel(logging.ErrorLogger errorLogger, localization.LocaleProvider locale, Context context) {
        this.context = context;
    }
}
