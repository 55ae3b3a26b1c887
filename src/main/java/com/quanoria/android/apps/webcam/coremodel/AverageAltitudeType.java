/*
 * Six plain constants naming the source combinations for an averaged altitude, plus
 * UNKNOWN_NOT_ACCURATE.
 */
package com.quanoria.android.apps.webcam.coremodel;

public enum AverageAltitudeType {
    GPS_BAROMETER,
    NETWORK_BAROMETER,
    GPS,
    NETWORK,
    BAROMETER,
    UNKNOWN_NOT_ACCURATE
}
