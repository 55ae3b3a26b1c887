// The app's holder k_2: the anonymous app-device id and its lock, kept for the app's own getAnonymousAppDeviceGuid.
package com.facebook.appevents

object k_2 {
    /** The anonymous app-device id, null until read or created. */
    @JvmField
    var f: String? = null

    private val staticLock = Any()

    /** The anonymous app-device id. */
    @JvmStatic
    fun a(): String? = f

    /** The lock that guards the id's creation. */
    @JvmStatic
    fun c(): Any = staticLock
}
