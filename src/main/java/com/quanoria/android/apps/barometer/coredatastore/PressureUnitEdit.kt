/*
 * Builds a copy of a SettingsProto with the pressure unit replaced and returns it at once without
 * suspending, so the continuation p2 is never used.
 */
package com.quanoria.android.apps.barometer.coredatastore

import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import kotlin.coroutines.Continuation
import proto.SettingsProto

internal class PressureUnitEdit(private val unit: PressureUnit) :
    Function2<SettingsProto, Continuation<SettingsProto>, Any?> {

    override fun invoke(
        p1: SettingsProto,
        p2: Continuation<SettingsProto>,
    ): SettingsProto {
        return with(p1.toBuilder()) {
            // Stores the enum ordinal, so the third constant is saved as 2.
            pressureUnitValue = unit.ordinal
            build()
        }
    }
}
