package com.quanoria.android.apps.corealtitudenetwork;

import com.quanoria.android.apps.corealtitudenetwork.model.NetworkAltitudes;

import ej.c_2;

import nl.m0_2;

import pl.f_2;
import pl.t_2;
import pl.y_2;

public interface AltitudeApi {
    /**
     * All coordinates go in one String under the "locations" name, after the provider argument.
     */
    @f_2
    Object getAltitude(
            @y_2 String provider,
            @t_2("locations") String coordinates,
            c_2<? super m0_2<NetworkAltitudes>> continuation
    );
}
