// Replacement for the shrunken name s0.m_2: androidx.compose.runtime.saveable autoSaver (a = the saver); hands on to it.
package s0

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

object m_2 {
    @JvmField
    val a: Saver<Any?, Any> = autoSaver()
}
