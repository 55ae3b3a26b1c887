/*
 * Returns a copy of a SettingsProto with showIntro overwritten, built without suspending.
 */
package com.quanoria.android.apps.barometer.coredatastore

import kotlin.coroutines.Continuation
import proto.SettingsProto

internal class ShowIntroEdit(private val showIntro: Boolean) :
    Function2<SettingsProto, Continuation<SettingsProto>, Any?> {

    override fun invoke(
        p1: SettingsProto,
        p2: Continuation<SettingsProto>,
    ): SettingsProto {
        return with(p1.toBuilder()) {
            // The labelled this picks the constructor value; inside with, a bare showIntro names
            // the builder's property.
            this.showIntro = this@ShowIntroEdit.showIntro
            build()
        }
    }
}
