// Replacement for the shrunken name ac.v_2: kotlinx.coroutines.CoroutineDispatcher.
package ac

typealias v_2 = kotlinx.coroutines.CoroutineDispatcher
