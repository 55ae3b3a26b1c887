/*
 * Returns a copy of a SettingsProto with the temperature unit replaced, without suspending, so p2
 * is unused.
 */
package com.quanoria.android.apps.barometer.coredatastore

import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import kotlin.coroutines.Continuation
import proto.SettingsProto

internal class TemperatureUnitEdit(private val unit: TemperatureUnit) :
    Function2<SettingsProto, Continuation<SettingsProto>, Any?> {

    override fun invoke(
        p1: SettingsProto,
        p2: Continuation<SettingsProto>,
    ): SettingsProto {
        return with(p1.toBuilder()) {
            // Stores the enum ordinal, e.g. 1 for the second constant.
            temperatureUnitValue = unit.ordinal
            build()
        }
    }
}
