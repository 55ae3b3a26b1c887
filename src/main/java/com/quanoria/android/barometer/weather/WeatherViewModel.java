/*
 * Turns the repository's barometer measurements into a weather state scoped to this view model.
 * The constructor feeds those measurements, the context, the formatter and the level preferences
 * into a WeatherStateSource. It then shares the result under a whileSubscribed policy of 5000L,
 * starting from WeatherStateDefaults.INITIAL.
 */
package com.quanoria.android.barometer.weather;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.facebook.appevents.i_2;
import com.quanoria.android.barometer.databarometer.BarometerRepository;
import com.google.android.gms.internal.measurement.u4_2;

import common.Alerter;
import common.UnitValueFormatter;

import flow.ReadableState;
import flow.SharingPolicy;

import level.BarometerLevel;

import repository.AppRepository;

import weatherstate.WeatherStateDefaults;
import weatherstate.WeatherStateSource;

public final class WeatherViewModel extends ViewModel {

    public final Context context;
    public final ReadableState weatherState;

    public WeatherViewModel(AppRepository repository, BarometerLevel preferences, UnitValueFormatter unitValueFormatter, Alerter alerter, Context context) {
        this.context = context;
        i_2.a(null);
        // The cast throws ClassCastException unless the given repository is a BarometerRepository.
        this.weatherState = u4_2.v0(new WeatherStateSource(((BarometerRepository) repository).measurements, context, unitValueFormatter, preferences), scope.ViewModelScopes.of(this), SharingPolicy.whileSubscribed(5000L, 2), WeatherStateDefaults.INITIAL);
    }
}
