/*
 * Names the two altitude sources: an averaged value or the barometer.
 */
package com.quanoria.android.apps.tracker.coremodel;

public enum AltimeterSource {
    AVERAGE,
    BAROMETER
}
