/*
 * Four altitude source choices, with no fields or methods.
 */
package com.quanoria.android.apps.webcam.coremodel;

public enum AltitudeType {
    GPS,
    NETWORK,
    BAROMETER,
    AVERAGE
}
