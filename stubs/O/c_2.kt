// Replacement for the shrunken name O.c_2: androidx.compose.foundation.layout.WindowInsetsHolder.Companion (e = current()); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package O

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composer
import app.barometer.ui.composeValue

object c_2 {
    @JvmStatic fun e(composer: Composer): WindowInsetsHolder = composeValue(composer) { WindowInsetsHolder.current() }
}
