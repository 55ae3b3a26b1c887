/*
 * Returns a copy of a SettingsProto with wasFirstTime cleared back to its default, built without
 * suspending.
 */
package com.quanoria.android.apps.barometer.coredatastore

import kotlin.coroutines.Continuation
import proto.SettingsProto

internal class WasFirstTimeSettingEdit : Function2<SettingsProto, Continuation<SettingsProto>, Any?> {

    override fun invoke(
        p1: SettingsProto,
        p2: Continuation<SettingsProto>,
    ): SettingsProto {
        return with(p1.toBuilder()) {
            clearWasFirstTime()
            build()
        }
    }
}
