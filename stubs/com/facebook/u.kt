// Stand-in for the Facebook SDK's FacebookSdk (shrunken u): the app never initializes that SDK, so its context is asked for in vain, as there.
package com.facebook

import android.content.Context

object u {
    /** getApplicationContext(): fails, as the SDK does before it is initialized. */
    @JvmStatic
    fun a(): Context = throw FacebookException("The SDK has not been initialized")

    /** getGraphApiVersion() */
    @JvmStatic
    fun b(): String = "v16.0"
}
