// Replacement for the shrunken name ac.w_2: kotlinx.coroutines.CoroutineExceptionHandler; a = its Key.
package ac

import kotlinx.coroutines.CoroutineExceptionHandler

object w_2 {
    @JvmField val a: CoroutineExceptionHandler.Key = CoroutineExceptionHandler.Key
}
