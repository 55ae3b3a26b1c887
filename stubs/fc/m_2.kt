// Replacement for the shrunken name fc.m_2: kotlinx.coroutines.internal.MainDispatcherLoader; a = the main dispatcher.
package fc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object m_2 {
    @JvmField val a: MainCoroutineDispatcher = Dispatchers.Main
}
