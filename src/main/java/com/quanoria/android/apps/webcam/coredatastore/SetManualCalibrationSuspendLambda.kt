/*
 * Produces new preferences from the input by converting it to a builder, setting the held
 * calibration and returning what build gives; the input object itself is never returned.
 */
package com.quanoria.android.apps.webcam.coredatastore

import proto.ServicesPreferences
import proto.ServicesPreferencesBuilder

// Writes the manual calibration into the stored preferences.
internal class SetManualCalibrationSuspendLambda(
    @JvmField val calibration: Float
) : suspend (ServicesPreferences) -> ServicesPreferences {

    override suspend fun invoke(preferences: ServicesPreferences): ServicesPreferences {
        val builder = preferences.toBuilder() as ServicesPreferencesBuilder
        builder.setManualCalibration(calibration)
        return builder.build()
    }
}
