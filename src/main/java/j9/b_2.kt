// The app's holder j9.b_2 (modular version): the analytics tracker instance, the app registry's delegate.
package j9

import app.registry.AppRegistry
import app.registry.DefaultRegistryProvider

object b_2 {
    /** The analytics tracker. */
    @JvmStatic
    val b: DefaultRegistryProvider
        get() = AppRegistry.delegate
}
