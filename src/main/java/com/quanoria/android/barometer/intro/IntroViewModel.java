/*
 * ViewModel that holds the Android Context given at construction in a public final field, readable
 * by anything that holds the instance.
 */
package com.quanoria.android.barometer.intro;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import formatting.UnitValueFormatter;

public final class IntroViewModel extends ViewModel {
    public final Context context;

    public IntroViewModel(UnitValueFormatter unitValueFormatter, Context context) {
        this.context = context;
    }
}
