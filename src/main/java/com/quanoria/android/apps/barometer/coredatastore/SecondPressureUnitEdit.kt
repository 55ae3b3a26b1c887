/*
 * Returns a copy of a SettingsProto with the second pressure unit replaced, without suspending.
 */
package com.quanoria.android.apps.barometer.coredatastore

import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import kotlin.coroutines.Continuation
import proto.SettingsProto

internal class SecondPressureUnitEdit(private val unit: PressureUnit?) :
    Function2<SettingsProto, Continuation<SettingsProto>, Any?> {

    override fun invoke(
        p1: SettingsProto,
        p2: Continuation<SettingsProto>,
    ): SettingsProto {
        return with(p1.toBuilder()) {
            // A null unit is stored as -1; otherwise the enum ordinal is stored, e.g. 0 for the
            // first constant.
            secondPressureUnitValue = unit?.ordinal ?: -1
            build()
        }
    }
}
